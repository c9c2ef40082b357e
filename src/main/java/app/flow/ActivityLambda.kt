package app.flow

import androidx.lifecycle.Z_2
import androidx.lifecycle.e0_2

/**
 * Zero-argument lambda bodies for [c.l_2].
 *
 * `kind` selects the body:
 * 0 value of `q` as [e0_2]
 * 1 `c()`
 * 2 `a()`
 * 3 [Z_2] built from the application, the owner and the intent extras
 * 4 reportFullyDrawn()
 * 5 `c.n_2` wrapping `f` and body 4
 * else `c.x_2`, registered on the main thread from API 33 on
 */
internal class ActivityLambda(
    private val owner: c.l_2,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return owner.q.value as e0_2
            1 -> return owner.c()
            2 -> return owner.a()
            3 -> return Z_2(owner.application, owner, owner.intent?.extras)
            4 -> {
                owner.reportFullyDrawn(); return Unit
            }
            // Body 5 wraps a fresh body 4, so running it ends in reportFullyDrawn().
            5 -> return c.n_2(owner.f, ActivityLambda(owner, 4))
            else -> {
                val cv = c.x_2(c.d_2(owner, 1))
                // Below API 33 nothing is registered and the value is only returned.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    // Registration must happen on the main thread, so calls from other threads are
                    // posted to the main looper instead.
                    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                        android.os.Handler(android.os.Looper.getMainLooper()).post(
                            C.n_2(
                                2,
                                owner,
                                cv
                            )
                        )
                    } else {
                        owner.a_4.a(c.g_2(cv, owner))
                    }
                }
                // Returned at once; when posted, the registration may still be pending.
                return cv
            }
        }
    }
}
