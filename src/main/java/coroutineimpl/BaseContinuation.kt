package coroutineimpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The state holder of a suspended call: resuming it runs [invokeSuspend] with the result, and a
 * result that is not a suspension goes on to [completion].
 */
abstract class BaseContinuation(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // A failure handed in is rethrown inside runCatching, so it reaches completion as a
        // failure, as does any throw from invokeSuspend.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // A suspended step is resumed again later; only its final value or failure goes on.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome)
        }
    }
}
