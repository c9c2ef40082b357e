package app.tasks

import input.InputCallback
import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleOwner as u_2
import core.LazyValue
import android.os.Handler

class DestroyObserver(val host: InputCallback) : e_2 {
    /**
     * Posts the clear to the host's lazily created handler instead of running it inline.
     */
    override fun onDestroy(owner: u_2) {
        val host = host
        (host.handler as LazyValue<Handler>).value.post(
            DispatchRunnable(0, host),
        )
    }
}
