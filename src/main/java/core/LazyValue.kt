package core

/**
 * A value computed on first read, as LazyImpl gives it.
 */
interface LazyValue<out T> {
    val value: T

    val isInitialized: Boolean
}

internal object UninitializedValue
