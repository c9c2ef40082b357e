package app.ui.home

import Z2.C_2
import Z2.K_2
import common.EventTracker

class DelayedUnlockTask(
    arity: Int,
    completion: J2.a_2?
) : L2.i(arity, completion), (Any?, Any?) -> Any? {
    /**
     * label 0 means not started; label 1 means resumed after the delay.
     */
    private var label = 0

    override fun f(completion: J2.a_2, value: Any?): J2.a_2 {
        return DelayedUnlockTask(2, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (f(completion as J2.a_2, scope as C_2) as DelayedUnlockTask).m(Unit)
    }

    override fun m(result: Any?): Any? {
        val suspended: Any? = K2.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                F2.l_2.b(result)
                label = 1
                // Suspends for 1000 ms; if the delay completes immediately, execution continues
                // without returning.
                if (K_2.a(1000L, this) === suspended)
                    return suspended
            }
            1 -> F2.l_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The event is tracked only after the one-second delay has finished.
        EventTracker.track(20)
        return Unit
    }
}
