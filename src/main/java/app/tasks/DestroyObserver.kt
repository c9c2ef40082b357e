/*
 * When the lifecycle owner is destroyed, posts a task to the host's handler that clears the host's
 * pending value.
 */
package app.tasks

import input.InputCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyObserver(val host: InputCallback) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        host.handler.value.post(
            DispatchRunnable(0, host),
        )
    }
}
