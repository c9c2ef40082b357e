/*
 * Both factories return a LazyImpl that locks on itself.
 */
package core

fun <T> lazyValue(initializer: () -> T): LazyValue<T> {
    return LazyImpl(initializer)
}

fun <T> synchronizedLazyValue(function: () -> T): LazyValue<T> {
    return LazyImpl(function)
}
