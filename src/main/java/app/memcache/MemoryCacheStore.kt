package app.memcache

/** The memory cache of decoded images. */
interface MemoryCacheStore {
    fun onRemoved(size: Int, value: Any?)
}
