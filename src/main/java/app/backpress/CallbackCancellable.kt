/*
 * Holds a back dispatcher and one of its callbacks together as a Cancellable handle.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class CallbackCancellable(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val onBackPressedCallback: OnBackPressedCallback) : Cancellable {
    override fun cancel() {
    }
}
