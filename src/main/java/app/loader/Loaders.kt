package app.loader

/** An image URL. */
class UrlModel

/** A loader of one model type. */
interface Loader

/** The loaders known, by model and data class. */
interface LoaderRegistry {
    fun get(modelClass: Class<*>, dataClass: Class<*>): Loader
}

/** Builds a loader with the help of the [LoaderRegistry]. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry?): Loader
}

/** Loads streams through the wrapped [loader]. */
class StreamLoader(val loader: Loader, val kind: Int) : Loader
