package coroutines

/**
 * A Kotlin continuation under the name the decompiled state holders (app/flow's ChainContinuation,
 * LoadContinuation) use.
 */
interface Continuation<in T> : kotlin.coroutines.Continuation<T>
