/*
 * Runs acquire and release one at a time under a single lock.
 */
package app.pool

class SynchronizedObjectPool(maxSize: Int) : SimpleObjectPool(maxSize) {
    val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }

    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
}
