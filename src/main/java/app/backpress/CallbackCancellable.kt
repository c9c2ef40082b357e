package app.backpress

import f0.OnBackPressedCallback

class CallbackCancellable(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val onBackPressedCallback: OnBackPressedCallback) : Cancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        if (dispatcher.currentCallback == onBackPressedCallback) {
            onBackPressedCallback.a()
            dispatcher.currentCallback = null
        }
        onBackPressedCallback.removeCancellable(this)
        onBackPressedCallback.c?.invoke()
        onBackPressedCallback.c = null
    }
}
