/*
 * Carries one of several small UI actions as a Runnable that can be posted to a handler. kind
 * chooses the action and the type that target is cast to; a kind with no branch does nothing.
 */
package app.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.app.rewardreef.ui.activity.SplashActivity
import kotlinx.coroutines.launch
import app.ui.offers.DiscoverHeaderHolder
import input.InputCallback
import app.flow.NetworkCheckTask

// Runnable that performs one of several small posted actions on [target], chosen by [kind].
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as InputCallback).pending = null
            1 -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for the keyboard with neither the implicit nor the forced option.
                imm.showSoftInput(view, 0)
            }
            2 -> {
                val activity = target as SplashActivity
                // The check runs in the activity's lifecycle scope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { NetworkCheckTask(activity).run() }
            }
            3 -> (target as DiscoverHeaderHolder).binding.vpTopGames.requestTransform()
        }
    }
}
