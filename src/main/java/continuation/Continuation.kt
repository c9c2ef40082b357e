package continuation

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
