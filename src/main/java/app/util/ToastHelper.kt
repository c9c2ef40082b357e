package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.context.AppContextHolder

/**
 * Shows toasts from any thread; each toast is shown on the main thread.
 */
object ToastHelper {

    /**
     * Shows [text] for [duration] ([Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG]).
     */
    @JvmStatic
    fun show(duration: Int, text: CharSequence) {
        val context = AppContextHolder.context()
        val showToast = Runnable { Toast.makeText(context, text, duration).show() }
        // On the main thread the toast shows at once; other threads post it, since Toast must be
        // made on a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast.run()
        } else {
            Handler(Looper.getMainLooper()).post(showToast)
        }
    }

    /**
     * Shows the string [resId] briefly.
     */
    @JvmStatic
    fun showRes(@StringRes resId: Int) {
        // The string is resolved on the calling thread, before any posting.
        show(Toast.LENGTH_SHORT, AppContextHolder.context().getString(resId))
    }
}
