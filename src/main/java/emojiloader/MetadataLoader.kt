package emojiloader

import app.ui.home.DragCallback

/** Loads the emoji metadata and reports to the callback. */
interface MetadataLoader {
    /**
     * The outcome comes only through callback; nothing is returned.
     */
    fun initialize(callback: DragCallback)
}
