package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation

/** Resumes [continuation] through [dispatcher]. */
class ContinuationWrapper(val dispatcher: CoroutineDispatcher, val continuation: Continuation<Any?>) :
    Continuation<Any?> by continuation {
    override fun resumeWith(result: Result<Any?>) {
        // The resume runs on the dispatcher's thread, not the caller's.
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
    }
}
