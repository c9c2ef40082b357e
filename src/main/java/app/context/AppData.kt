package app.context

import app.offer.InflaterLambda
import app.request.RequestRunner

/** The app's data side: the repositories the dialogs write through. */
object AppData {
    fun notificationRepository(): NotificationRepository = NotificationRepository
}

/** The server notifications the user answered. */
object NotificationRepository {
    /**
     * Sends the answer to notification [id] ([read] true when accepted, false when rejected);
     * once the server has it, the notification list loads again.
     */
    fun updateReadStatus(id: String, read: Boolean) {
        val app = AppContextHolder.context()
        val request = InflaterLambda(id, read, app.rewardTracker())
        // The request is launched, not awaited, so this returns before the server answers.
        RequestRunner.launchRequest(app) { request(this) }
    }
}
