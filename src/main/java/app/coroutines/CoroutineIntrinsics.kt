/*
 * Builds and intercepts continuations for starting a function as a coroutine. createCoroutine
 * picks how to wrap the function. intercepted attaches the context's dispatcher and stores the
 * wrapper on the continuation, so later calls return that same object.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import dispatch.ContinuationWrapper
import suspending.ContextSuspendLambda
import suspending.SuspendFunction
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

// Creates a continuation that starts [function] with [receiver] and then resumes [completion].
fun createCoroutine(completion: Continuation<Any?>, receiver: Any?, function: Function2<Any?, Continuation<Any?>?, Any?>): Continuation<Any?> =
    if (function is SuspendFunction) function.create(completion, receiver) else {
        val context = completion.context
        // ContextCoroutine keeps the non-empty context, which intercepted later reads to find the
        // interceptor.
        if (context == EmptyCoroutineContext) SingleShotCoroutine(completion, receiver, function) else ContextCoroutine(completion, context, function, receiver)
    }

// Wraps the continuation with the dispatcher of its context, caching the result.
fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
    // Continuations that are not ContextSuspendLambda are returned unchanged.
    val contSuspend = continuation as? ContextSuspendLambda ?: return continuation
    val cached = contSuspend.intercepted
    if (cached != null) return cached
    val interceptor = contSuspend.context[ContinuationInterceptor]
    val result: Continuation<Any?> = if (interceptor != null) ContinuationWrapper(interceptor as CoroutineDispatcher, contSuspend) else contSuspend
    // Caching also stores the unwrapped continuation when there is no interceptor, so the context
    // lookup runs once.
    contSuspend.intercepted = result
    return result
}
