package resident

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import androidx.core.app.NotificationCompat
import com.app.rewardreef.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the resident service's ongoing notification on the service's "APP_SERVICE" channel; a
 * tap sends [contentIntent].
 */
class ResidentNotificationJob(
    private val service: Service,
    private val contentIntent: PendingIntent,
    private val manager: NotificationManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // From API 26 on, the channel must already exist, or the notification is not shown.
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.coins)
            .setContentTitle(service.getString(R.string.resident_notification_title))
            .setContentText(service.getString(R.string.resident_notification_text))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        // The id is fixed, so each run replaces the one notification instead of adding another.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "APP_SERVICE"

        /**
         * Any other notification posted with id 2 would replace this one.
         */
        const val NOTIFICATION_ID = 2
    }
}
