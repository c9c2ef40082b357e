/*
 * Posts the daily reward notification when an alarm broadcast arrives. It does so only if the app
 * reports ready, the daily reward setting is on, the app was first installed more than a day ago
 * and a context was passed. It registers the notification channel and builds a tap intent that
 * opens the splash screen on the MY_APPS tab. It then hands both to DailyRewardNotifier on an IO
 * coroutine.
 */
package com.app.rewardreef.receiver

import kotlinx.coroutines.Dispatchers
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.ui.activity.SplashActivity
import config.AppSettings
import app.flow.MainTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notify.DailyRewardNotifier

class DailyAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        val app = RewardReefContext.instance
        val initialized = app.isReady
        val enable = AppSettings.instance.dailyRewardEnabled
        // Only notify once more than a day has passed since install
        val installedOverADayAgo = (app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime < System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)
        if (initialized && enable && installedOverADayAgo && context != null) {
            val id = DailyRewardNotifier.CHANNEL_ID
            val channel = NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.daily_reward_channel_description)
                setShowBadge(false)
            }

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel with an existing id does not add a second one, so this can safely
            // run on every broadcast.
            manager.createNotificationChannel(channel)

            val contentIntent = Intent(context, SplashActivity::class.java).apply {
                putExtra("from", DailyAlarmReceiver::class.java.simpleName)
                putExtra("main_tab", MainTab.MY_APPS)
            }
            // Request code 1 keeps this PendingIntent separate from the service's request code 0.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching one that already exists.
            val pendingIntent = PendingIntent.getActivity(context, REQUEST_CODE + 1, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val scope = CoroutineScope(Dispatchers.IO)
            // onReceive returns without waiting for this coroutine to finish.
            scope.launch(block = DailyRewardNotifier(context, pendingIntent, manager))
        }
    }

    companion object {
        const val REQUEST_CODE = 0x00
    }
}
