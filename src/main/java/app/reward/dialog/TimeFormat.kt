package app.reward.dialog

import java.util.Locale

/**
 * [ms] as minutes and seconds, e.g. 90 000 as "01:30"; an hour or more as "1:01:30".
 */
fun formatTime(ms: Long): String {
    // Whole seconds only: 1 999 ms shows as "00:01".
    val seconds = ms / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
}
