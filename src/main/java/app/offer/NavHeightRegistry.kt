package app.offer

/**
 * The views waiting for the navigation bar height.
 */
internal object NavHeightRegistry {
    /**
     * A plain list without locking; it is read and pruned during insets dispatch.
     */
    val listeners: MutableList<NavHeightListener> = mutableListOf()
}
