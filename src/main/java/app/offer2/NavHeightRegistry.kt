package app.offer2

/**
 * The views waiting for the navigation bar height.
 */
internal object NavHeightRegistry {
    val listeners: MutableList<NavHeightListener> = mutableListOf()
}
