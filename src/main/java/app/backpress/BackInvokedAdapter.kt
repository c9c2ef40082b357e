/*
 * Forwards back-invoked events to the held callback, run as a function for type 0 or a Runnable
 * for type 2.
 */
package app.backpress

import android.window.OnBackInvokedCallback

class BackInvokedAdapter(@JvmField val type: Int, @JvmField val callback: Any) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (type) {
            0 -> (callback as () -> Unit)()
            2 -> (callback as Runnable).run()
        }
    }
}
