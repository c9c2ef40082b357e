package com.app.rewardreef

import android.content.res.Resources

/**
 * Display helpers of the screens: pixels of a dp size.
 */
object DisplayUtils {
    /** Converts [dp] to whole pixels of the screen's density, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
