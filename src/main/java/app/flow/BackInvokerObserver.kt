package app.flow

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Once [activity] is created, its back-press [dispatcher] takes the window's back gestures (API 33+). */
class BackInvokerObserver(private val dispatcher: OnBackPressedDispatcher, private val activity: Activity) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE acts; the observer stays registered, but later events do nothing.
        if (event == Lifecycle.Event.ON_CREATE) {
            // onBackInvokedDispatcher exists only from API 33, so this observer may be added only
            // there.
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
