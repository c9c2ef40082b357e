package app.cachekey

import java.security.MessageDigest

/** Adds an option's value to a cache key. */
interface KeyUpdater {
    /**
     * All three arguments are nullable, so an implementation has to handle null.
     */
    fun update(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?)
}
