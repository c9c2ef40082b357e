package provider

/** Hands out one value. */
fun interface Provider {
    /**
     * Non-null return; as a fun interface, a lambda can stand in for it.
     */
    fun get(): Any
}
