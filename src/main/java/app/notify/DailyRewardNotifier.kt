package app.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.app.rewardreef.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the daily-reward reminder (id 1, which the splash clears when it is tapped) on the
 * "DAILY_REWARD" channel; a tap sends [contentIntent] and removes the notification.
 */
class DailyRewardNotifier(
    private val context: Context,
    private val contentIntent: PendingIntent,
    private val manager: NotificationManager
) : suspend (CoroutineScope) -> Unit {

    /**
     * Building and posting need nothing from the scope; the call returns once the notification is
     * handed to the manager.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // On Android 8 and later the notification appears only if a channel with CHANNEL_ID
        // already exists.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.coins)
            .setContentTitle(context.getString(R.string.daily_reward_notification_title))
            .setContentText(context.getString(R.string.daily_reward_notification_text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        // Posting again with the same id replaces the earlier reminder instead of adding a second
        // one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "DAILY_REWARD"

        /**
         * Must stay equal to the id the splash cancels.
         */
        const val NOTIFICATION_ID = 1
    }
}
