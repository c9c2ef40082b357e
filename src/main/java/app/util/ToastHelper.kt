package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.context.AppContextHolder

/**
 * Shows toasts from any thread; each is posted to the main thread.
 */
object ToastHelper {
    private val handler = Handler(Looper.getMainLooper())

    fun show(duration: Int, text: String) {
        handler.post { Toast.makeText(AppContextHolder.context(), text, duration).show() }
    }

    fun showRes(resId: Int) = show(Toast.LENGTH_SHORT, AppContextHolder.context().getString(resId))
}
