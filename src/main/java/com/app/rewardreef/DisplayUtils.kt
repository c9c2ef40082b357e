package com.app.rewardreef

import android.content.res.Resources

/**
 * Display helpers of the screens: pixels of a dp size, the blank-text check and a countdown's text.
 */
object DisplayUtils {
    /** Converts [dp] to whole pixels of the screen's density, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** True for null, empty or blank [text]. */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /** A countdown's remaining [ms] as text ([app.reward.dialog.formatTime]). */
    @JvmStatic
    fun formatTime(ms: Long): String = app.reward.dialog.formatTime(ms)
}
