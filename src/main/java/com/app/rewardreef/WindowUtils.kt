package com.app.rewardreef

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.offer.NavHeightApplier
import app.offer.NavHeightInsetsListener
import app.offer.NavHeightListener
import app.offer.NavHeightRegistry
import java.lang.ref.WeakReference

/**
 * Window helpers of the screens: the status bar's icon colour, and the padding that keeps content
 * clear of the system bars.
 */
object WindowUtils {
    /** Dark status bar icons on a light screen when [light], light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** Keeps [view]'s content below the status bar it is laid out under. */
    @JvmStatic
    fun applyStatusBarPadding(view: View) {
        // The padding is captured once, so repeated inset passes add the bar height to the
        // original value instead of stacking.
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /** Keeps each view's content above the navigation bar, through the app's nav-height listeners. */
    @JvmStatic
    fun applyNavigationBarPadding(vararg views: View) {
        for (view in views) {
            // Views are held weakly, so the registry does not keep a closed screen's views alive.
            // Each call adds new entries, even for a view already registered.
            NavHeightRegistry.listeners.add(
                NavHeightListener(WeakReference(view), WeakReference(view), view.paddingBottom, 0, NavHeightApplier)
            )
            view.setOnApplyWindowInsetsListener(NavHeightInsetsListener())
        }
    }
}
