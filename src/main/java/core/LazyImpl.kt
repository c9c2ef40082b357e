/*
 * Computes a value on first read and caches it, using double-checked locking on a volatile field.
 * A sentinel marks the unset state. The lock is the given object, or the instance itself when none
 * is given.
 */
package core

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class LazyImpl<out T>(
    initializer: () -> T,
    private val lock: Any? = null
) : LazyValue<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var cachedValue: Any? = UninitializedValue

    override val value: T
        get() {
            val current = cachedValue
            // Fast path: once the cache is set, reads return without locking, and the volatile
            // field makes the stored value visible to every thread.
            if (current !== UninitializedValue) {
                return (current as T)
            }
            // Checked again under the lock so the initializer runs only once.
            return synchronized(lock ?: this) {
                val stored = cachedValue
                if (stored !== UninitializedValue) {
                    (stored as T)
                } else {
                    val pending = initializer!!
                    // If the initializer throws, the cache stays unset and the initializer is
                    // kept, so the next read tries again.
                    val computed = pending()
                    cachedValue = computed
                    // The initializer is dropped after success so anything it captured can be
                    // collected.
                    initializer = null
                    computed
                }
            }
        }

    override val isInitialized: Boolean
        get() = cachedValue !== UninitializedValue

    override fun toString(): String {
        // Reports a fixed message until some read has filled the cache, so printing never triggers
        // the computation.
        return if (isInitialized) value.toString() else "Lazy value not initialized yet."
    }
}
