/*
 * Handles a request result by kind: kind 0 records in preferences that the referrer was reported,
 * and any other kind discards the result. The write uses apply, so it completes asynchronously and
 * does not block the caller.
 */
package app.attribution

import app.storage.PreferencesProvider

class ReferrerCallback(
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                PreferencesProvider.get("")
                    .preferences
                    .edit()
                    .putBoolean("referrer_reported", true)
                    .apply()
            }
            // The other kinds only acknowledge the result.
            else -> Unit
        }
    }

    companion object {
        val referrerReportedSetter = ReferrerCallback(0)

        val ignoreResult = ReferrerCallback(1)
    }
}
