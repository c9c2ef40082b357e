package app.pool

/** The object pool the pools here implement. */
typealias ObjectPool = androidx.core.util.Pools.Pool<Any>
