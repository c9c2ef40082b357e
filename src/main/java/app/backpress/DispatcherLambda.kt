/*
 * A no-argument function that forwards to the dispatcher's back handling for every index except 1,
 * which does nothing.
 */
package app.backpress

import androidx.activity.OnBackPressedDispatcher

class DispatcherLambda(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val index: Int) : (() -> Unit) {
    override fun invoke() {
        when (index) {
            0 -> dispatcher.onBackPressed()
            1 -> {}
            else -> dispatcher.onBackPressed()
        }
    }
}
