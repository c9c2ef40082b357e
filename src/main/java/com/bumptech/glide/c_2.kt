package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.context.AppContextHolder
import app.offer.NavHeightApplier
import app.offer.NavHeightInsetsListener
import app.offer.NavHeightListener
import app.offer.NavHeightRegistry
import java.lang.ref.WeakReference

/**
 * Window helpers the screens call under this name.
 */
object c_2 {
    /** The application context. */
    @JvmStatic
    fun n(): Context = AppContextHolder.context()

    /** Dark status bar icons on a light screen when [light], light icons otherwise. */
    @JvmStatic
    fun u(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** Keeps [view]'s content below the status bar it is laid out under. */
    @JvmStatic
    fun m(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }

    /** Keeps each view's content above the navigation bar, through the app's nav-height listeners. */
    @JvmStatic
    fun l(vararg views: View) {
        for (view in views) {
            NavHeightRegistry.listeners.add(
                NavHeightListener(WeakReference(view), WeakReference(view), view.paddingBottom, 0, NavHeightApplier)
            )
            view.setOnApplyWindowInsetsListener(NavHeightInsetsListener())
        }
    }
}
