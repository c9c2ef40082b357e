package app.util

import android.content.res.Resources

/**
 * [value] density-independent pixels in pixels, rounded.
 */
fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
