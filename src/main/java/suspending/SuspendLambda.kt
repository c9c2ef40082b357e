package suspending

import core.createFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A coroutine step machine: each resume hands [invokeSuspend] the value (a failure as
 * [core.Failure]); what it returns, unless it suspended, resumes [completion].
 */
abstract class SuspendLambda(val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure reaches invokeSuspend as a Failure value instead of being thrown, so the
            // step decides what to do with it.
            val value = invokeSuspend(result.getOrElse { createFailure(it) })
            // The step resumes later, so completion is not called now.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            // A throw inside the step becomes a failure for completion.
            Result.failure(e)
        }
        // This sits outside the try, so a throw from completion reaches this caller unwrapped.
        completion!!.resumeWith(outcome)
    }
}

/** A [SuspendLambda] that runs in the given [context] and keeps its dispatcher-wrapped self. */
abstract class ContextSuspendLambda(completion: Continuation<Any?>?, override val context: CoroutineContext) :
    SuspendLambda(completion) {
    var intercepted: Continuation<Any?>? = null
}

/** A suspend block that builds its own coroutine for a receiver and a completion. */
interface SuspendFunction {
    fun create(completion: Continuation<Any?>, receiver: Any?): Continuation<Any?>
}
