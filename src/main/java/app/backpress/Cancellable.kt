package app.backpress

/** A back-press callback's registration, ended by [cancel]. */
interface Cancellable {
    /**
     * Ends the registration this object stands for.
     */
    fun cancel()
}
