package app.backpress

/** A back-press callback's registration, ended by [cancel]. */
interface Cancellable {
    fun cancel()
}

/** The dispatcher these back-press pieces serve. */
typealias OnBackPressedDispatcher = androidx.activity.OnBackPressedDispatcher
