/*
 * Wraps a throwable as a Failure, or rethrows the exception held inside one.
 */
@file:JvmName("ResultUtil")

package core

fun createFailure(exception: Throwable): Failure = Failure(exception)

fun throwOnFailure(value: Any?) {
    if (value is Failure) throw value.exception
}
