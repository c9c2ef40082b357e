/*
 * Wraps a plain two-argument function as a resumable state machine with no context of its own;
 * createCoroutine uses it when the completion's context is empty.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import core.throwOnFailure
import suspending.SuspendLambda

// Runs [block] with [receiver] once; used when the completion has no coroutine context.
class SingleShotCoroutine(completion: Continuation<Any?>, val receiver: Any?, val block: Function2<Any?, Continuation<Any?>?, Any?>) :
    SuspendLambda
        (completion) {
    var label = 0

    // Label 0 starts the block with this as its continuation. Label 1 returns the resumed value.
    // Any later call throws.
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1; throwOnFailure(result); block(receiver, this)
            }
            1 -> {
                label = 2; throwOnFailure(result); result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
