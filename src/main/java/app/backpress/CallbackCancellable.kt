package app.backpress

import androidx.activity.OnBackPressedCallback

class CallbackCancellable(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val onBackPressedCallback: OnBackPressedCallback) : Cancellable {
    override fun cancel() {
    }
}
