package inject

/** Hands out an instance, a new one per call. */
interface InstanceProvider {
    /**
     * The return type is non-null, so callers have no empty case.
     */
    fun get(): Any
}
