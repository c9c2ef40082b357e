/*
 * Checks the daily reminder end to end without waiting a day. It reads the one alarm the app start
 * scheduled from the shadow AlarmManager and hands that alarm's saved intent to the receiver by
 * hand. It then polls for the notification the receiver posts, sends that notification's content
 * intent and inspects the activity started. The test requires exactly one scheduled alarm.
 */
package com.app.rewardreef.background

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import app.flow.MainTab
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.receiver.DailyAlarmReceiver
import com.app.rewardreef.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: the app start sets a daily alarm; when it fires, the reminder opens the my-apps tab. */
@RunWith(RobolectricTestRunner::class)
class DailyAlarmTest {
    private val app get() = RewardReefContext.instance

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    @Test
    fun theDailyAlarmShowsTheRewardReminderThatOpensMyApps() {
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        // single() fails if the app start scheduled no alarm or more than one.
        val alarm = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The shadow of the alarm's PendingIntent keeps the intent it was built from, which names
        // the receiver class.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(DailyAlarmReceiver::class.java.name, fired.component!!.className)

        // The system delivers the alarm to the receiver.
        DailyAlarmReceiver().onReceive(app, fired)

        val manager = app.getSystemService(NotificationManager::class.java)
        val end = System.currentTimeMillis() + 10_000
        // Polled with a 10 s limit because the notification under id 1 is not assumed to be posted
        // before onReceive returns.
        while (shadowOf(manager).getNotification(1) == null) {
            assertTrue("no notification", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        val notification = shadowOf(manager).getNotification(1)
        assertEquals("DAILY_REWARD", notification.channelId)

        // Sending the PendingIntent queues the start on the main looper, so the looper is idled
        // before the started activity is read.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals(MainTab.MY_APPS, opened.getSerializableExtra("main_tab"))
        assertEquals("DailyAlarmReceiver", opened.getStringExtra("from"))
    }
}
