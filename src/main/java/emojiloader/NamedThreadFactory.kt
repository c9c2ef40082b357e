package emojiloader

import java.util.concurrent.ThreadFactory

/** Makes low-priority threads under the given name. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    /**
     * Every thread gets the same name and Java's lowest priority.
     */
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
