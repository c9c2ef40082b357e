/*
 * Applies a navigation bar height to a view: the bottom padding becomes baseHeight plus navBottom,
 * and a fixed height becomes navBottom plus bottomInset.
 */
package app.offer

import android.view.View
import androidx.core.view.updateLayoutParams

internal object NavHeightApplier: (View, Int, Int, Int) -> Unit {
    override fun invoke(view: View, baseHeight: Int, navBottom: Int, bottomInset: Int){
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            baseHeight + navBottom
        )

        try {
            // Negative heights are MATCH_PARENT or WRAP_CONTENT and are left alone; for example,
            // navBottom 48 and bottomInset 8 give a height of 56.
            if (view.layoutParams.height >= 0) {
                view.updateLayoutParams {
                    height = navBottom + bottomInset
                }
            }
        } catch (e: NullPointerException) {
            // The view has no layout params yet
        }
    }
}
