package app.factory

/** Makes the objects of a pool. */
interface ObjectFactory {
    /**
     * Must return a non-null object on every call.
     */
    fun create(): Any
}
