package app.flow

import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Zero-argument lambda bodies for a ComponentActivity.
 *
 * `kind` selects the body:
 * 3 [SavedStateViewModelFactory] built from the application, the owner and the intent extras
 * 4 reportFullyDrawn()
 * else the back dispatcher, registered on the main thread from API 33 on
 */
internal class ActivityLambda(
    private val owner: androidx.activity.ComponentActivity,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            3 -> return SavedStateViewModelFactory(owner.application, owner, owner.intent?.extras)
            4 -> {
                owner.reportFullyDrawn(); return Unit
            }
            else -> {
                val dispatcher = owner.onBackPressedDispatcher
                // Below API 33 nothing is registered and the value is only returned.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    // Registration must happen on the main thread, so calls from other threads are
                    // posted to the main looper instead.
                    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                        android.os.Handler(android.os.Looper.getMainLooper()).post(
                            Runnable { owner.lifecycle.addObserver(BackInvokerObserver(dispatcher, owner)) }
                        )
                    } else {
                        owner.lifecycle.addObserver(BackInvokerObserver(dispatcher, owner))
                    }
                }
                // Returned at once; when posted, the registration may still be pending.
                return dispatcher
            }
        }
    }
}
