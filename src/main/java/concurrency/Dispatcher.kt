package concurrency

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
