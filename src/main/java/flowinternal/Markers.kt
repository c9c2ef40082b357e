package flowinternal

/** Stands for a null value in a state holder. */
object Markers {
    /**
     * A fresh object, so no stored value is ever identical to it.
     */
    @JvmField
    val NULL = Any()
}
