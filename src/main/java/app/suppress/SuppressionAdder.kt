package app.suppress

open class SuppressionAdder() {

    @Suppress("UNUSED_PARAMETER")
    constructor(flag: Int) : this()

    /**
     * Adds [exception] to the suppressed exceptions of [cause] through reflection;
     * does nothing if Throwable#addSuppressed is not available.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Silently does nothing when the method is absent; invocation errors propagate.
        SuppressionHelper.addSuppressedMethod?.invoke(cause, exception)
    }
}
