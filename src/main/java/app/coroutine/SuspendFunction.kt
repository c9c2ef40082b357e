package app.coroutine

import kotlin.coroutines.Continuation

/** The owner of the suspend call [SuspendContinuation] resumes: re-entered with the continuation. */
fun interface SuspendFunction {
    fun invoke(receiver: Any?, continuation: Continuation<Any?>): Any?
}
