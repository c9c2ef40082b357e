package app.backpress

import android.window.OnBackInvokedCallback
import h.A_2
import m2.b_2

class BackInvokedAdapter(@JvmField val type: Int, @JvmField val callback: Any) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (type) {
            0 -> (callback as () -> Unit)()
            1 -> (callback as A_2).C()
            2 -> (callback as Runnable).run()
            else -> (callback as b_2).b()
        }
    }
}
