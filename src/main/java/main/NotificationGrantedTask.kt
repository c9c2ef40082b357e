package main

/**
 * Posted to the main screen's UI thread once the notification permission is granted; the code
 * gives it no work beyond being posted.
 */
class NotificationGrantedTask : Runnable {
    /**
     * No work runs here; only the posting to the UI thread happens.
     */
    override fun run() {
    }
}
