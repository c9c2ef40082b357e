/*
 * Keeps a fixed-capacity stack of reusable objects. release and add push onto the top while there
 * is room, acquire pops the most recently stored object, and size counts the filled slots from
 * index 0.
 */
package app.pool

import androidx.core.util.Pools

open class SimpleObjectPool : Pools.Pool<Any> {
    /**
     * Slots below size hold objects, and slots at or above size are null.
     */
    var size = 0
    val items: Array<Any?>

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any?>(maxSize)
    }

    constructor() {
        items = arrayOfNulls<Any?>(256)
    }

    // Stores the instance if there is room, without checking for duplicates.
    open fun add(instance: Any?) {
        var size = this.size
        val items = this.items
        if (size < items.size) {
            items[size] = instance
            size++
            this.size = size
        }
    }

    override fun acquire(): Any? {
        val items = this.items
        var size = this.size
        if (size > 0) {
            val idx = size - 1
            val result = items[idx]
            // Clears the slot so the pool holds no reference to an object it has handed out.
            items[idx] = null
            this.size = size - 1
            return result
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        val items = this.items
        val size = this.size
        var found = false
        // Identity scan over the filled slots; its cost grows with the number of pooled objects.
        for (i in 0 until size) {
            if (items[i] === instance) {
                found = true
                break
            }
        }
        if (!found) {
            val pushed = this.size < items.size
            if (pushed) {
                items[this.size] = instance
                this.size++
            }
            // When the pool is full, returns false and keeps nothing.
            return pushed
        }
        throw IllegalStateException("Already in the pool!")
    }
}
