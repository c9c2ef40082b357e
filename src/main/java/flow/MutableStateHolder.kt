package flow

import java.util.concurrent.atomic.AtomicReference

/** A value that is replaced only when it still is the one read before (compare-and-set). */
class MutableStateHolder<T>(initial: T) {
    private val ref = AtomicReference<Any?>(initial)

    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = ref.get() as T

    /**
     * Compares by identity, not equals: expect must be the very object read.
     */
    fun compareAndSetRaw(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect, update)
}
