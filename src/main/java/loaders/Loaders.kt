package loaders

import android.content.Context

/** A loader of one model type. */
interface ModelLoader

/** Builds the loader for a model and data class pair. */
interface MultiLoaderFactory {
    /**
     * The model and data class pair picks which loader is built.
     */
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}

/** Builds a loader with the help of [MultiLoaderFactory]. */
interface LoaderFactory {
    /**
     * The multi factory is passed in so a loader can wrap loaders built for other types.
     */
    fun build(multiFactory: MultiLoaderFactory): ModelLoader
}

/** A loader of resource ids, opened by [opener]: its factory, or the loader it wraps. */
class ResourceModelLoader(val context: Context, val opener: Any) : ModelLoader

/** A loader of content by the [kind] given. */
class ContextModelLoader(val context: Context, val kind: Int) : ModelLoader
