/*
 * Wraps a plain two-argument function as a resumable state machine that carries a coroutine
 * context; createCoroutine chooses it when the completion's context is not empty.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import core.throwOnFailure
import suspending.ContextSuspendLambda
import kotlin.coroutines.CoroutineContext

// Runs [block] with [receiver] once, keeping the completion's coroutine context.
class ContextCoroutine(completion: Continuation<Any?>, context: CoroutineContext, val block: Function2<Any?, Continuation<Any?>?, Any?>, val receiver: Any?) : ContextSuspendLambda(completion, context) {
    /**
     * The label goes from 0 (not started) to 1 (block called) to 2 (result passed on).
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                // If the block suspends, it later resumes this object, and branch 1 returns that
                // value.
                label = 1; throwOnFailure(result); block(receiver, this)
            }
            1 -> {
                label = 2; throwOnFailure(result); result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
