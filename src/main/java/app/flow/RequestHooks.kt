package app.flow

/**
 * Start hooks of the requests the flow screens launch.
 */
internal object RequestHooks {
    /** The splash's device registration has nothing to show while it runs. */
    val splash: () -> Unit = {}
}
