/*
 * Reads the navigation bar's bottom inset when insets reach a host view and passes it to each
 * registered entry whose host is that view. Entries whose host or target view has been garbage
 * collected are removed during the same pass.
 */
package app.offer

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

internal class NavHeightInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        val bottom = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        val iterator = NavHeightRegistry.listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            val host = listener.hostRef.get()
            val view = listener.viewRef.get()

            if (host == null || view == null) {
                iterator.remove()
                continue
            }

            if (host == v) {
                listener.onNavHeightChangeListener.invoke(
                    view,
                    listener.baseHeight,
                    bottom,
                    listener.bottomInset
                )
            }
        }

        // The insets pass through unchanged.
        return insets
    }
}
