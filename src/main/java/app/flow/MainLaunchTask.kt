package app.flow

import com.app.rewardreef.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import launch.LaunchState

/**
 * Launch work for [MainActivity]: wait as long as [LaunchState.isBlocked] is set, then run the
 * VPN check on the main dispatcher.
 */
internal class MainLaunchTask(private val activity: MainActivity) {

    suspend fun run() {
        // Polls once a second with no upper bound; the VPN check never starts as long as the flag
        // stays set.
        while (LaunchState.isBlocked) {
            delay(1000)
        }
        withContext(Dispatchers.Main) {
            vpnCheck(activity, this)
        }
    }
}
