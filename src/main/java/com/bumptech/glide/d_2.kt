package com.bumptech.glide

import android.content.res.Resources

/**
 * Display helpers the app calls under this name.
 */
object d_2 {
    /** Converts [dp] to whole pixels of the screen's density, rounded. */
    @JvmStatic
    fun f(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** True for null, empty or blank [text]. */
    @JvmStatic
    fun s(text: String?): Boolean = text.isNullOrBlank()

    /** A countdown's remaining [ms] as text ([app.reward.dialog.formatTime]). */
    @JvmStatic
    fun e(ms: Long): String = app.reward.dialog.formatTime(ms)
}
