package app.util

import android.content.res.Resources

/**
 * Sizes given in dp, in pixels of the screen's density.
 */
object Dimens {

    /**
     * [dp] in whole pixels, rounded.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
