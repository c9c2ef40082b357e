/*
 * Ties a back-pressed callback to a lifecycle. It registers itself as an observer when
 * constructed, creates a fresh CallbackCancellable on each start and cancels it on stop. On
 * destroy it removes itself from the lifecycle and drops the handle.
 */
package app.backpress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class LifecycleBackCallback(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val lifecycle: Lifecycle, @JvmField val onBackPressedCallback: OnBackPressedCallback) : LifecycleEventObserver, Cancellable {
    @JvmField
    var cancellable: CallbackCancellable? = null
    init { lifecycle.addObserver(this) }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                this.cancellable = CallbackCancellable(dispatcher, onBackPressedCallback)
            }
            Lifecycle.Event.ON_STOP -> this.cancellable?.cancel()
            Lifecycle.Event.ON_DESTROY -> this.cancel()

            else -> {}
        }
    }
    /**
     * Can run more than once: a second call finds the handle already null, and removing an
     * observer twice has no further effect.
     */
    override fun cancel() {
        lifecycle.removeObserver(this)
        cancellable?.cancel()
        cancellable = null
    }
}
