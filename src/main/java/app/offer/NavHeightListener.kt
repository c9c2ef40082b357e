/*
 * Holds one registration, with weak references so the registry does not keep either view alive.
 */
package app.offer

import android.view.View
import java.lang.ref.WeakReference

internal class NavHeightListener(
    val hostRef: WeakReference<View>,
    val viewRef: WeakReference<View>,
    val baseHeight: Int,
    val bottomInset: Int,
    val onNavHeightChangeListener: (View, Int, Int, Int) -> Unit,
)
