package app.tasks

import android.os.Handler
import android.os.Looper

// Creates a Handler bound to the main looper.
object MainHandlerProvider : () -> Handler {
    /**
     * Each call returns a new Handler; nothing is cached here.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
