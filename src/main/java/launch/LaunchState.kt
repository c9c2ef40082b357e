package launch

/**
 * Holds back the main screen's launch work while set.
 */
object LaunchState {
    /**
     * Volatile, so a change made on one thread is seen by the others.
     */
    @Volatile
    var isBlocked = false
}
