/*
 * Follows the resident service from the start request recorded at app launch to the notification
 * it posts and the screen that notification opens. The host only records the start, so the service
 * is created by hand from that recorded intent. The notification is polled for up to 10 s. Its
 * content intent is then sent, and the started activity is checked for the discover tab and its
 * source.
 */
package com.app.rewardreef.background

import android.app.NotificationManager
import android.os.Looper
import app.flow.MainTab
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.service.AppService
import com.app.rewardreef.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the app start starts the resident service, whose notification opens the discover tab. */
@RunWith(RobolectricTestRunner::class)
class ResidentServiceTest {
    private val app get() = RewardReefContext.instance

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    @Test
    fun appStartShowsTheResidentNotificationThatOpensDiscover() {
        // The app start (ServiceStarter) asked for the service; the host then creates it.
        val started = shadowOf(app).nextStartedService
        // nextStartedService returns and removes the earliest recorded start, so the app's first
        // service start must be AppService.
        assertEquals(AppService::class.java.name, started.component!!.className)
        // create() runs only onCreate, not onStartCommand, so the notification must come from
        // creation alone.
        Robolectric.buildService(AppService::class.java, started).create()

        val manager = app.getSystemService(NotificationManager::class.java)
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(manager).allNotifications.isEmpty()) {
            assertTrue("no notification", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
        // single() fails if the service posted more than one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("APP_SERVICE", notification.channelId)

        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals(MainTab.DISCOVER, opened.getSerializableExtra("main_tab"))
        assertEquals("ResidentNotification", opened.getStringExtra("from"))
    }
}
