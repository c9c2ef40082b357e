/*
 * Checks whether the active network uses VPN transport with internet capability, or whether both
 * JVM HTTP proxy properties are set. If either is true, it shows VpnDetectedDialog and requests
 * nothing; otherwise it launches the user-info request unless one is already loading.
 */
package app.flow

import app.offer.ResponseHandler
import app.offer.RewardTracker
import app.request.LoadingState
import app.request.RequestRunner
import app.reward.dialog.VpnDetectedDialog
import com.app.rewardreef.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend fun vpnCheck(activity: MainActivity, scope: CoroutineScope) {
    //检测VPN(TRANSPORT_VPN = 4)
    val cm =
        activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    val activeNetwork = cm.activeNetwork
    // With no active network the capabilities are null, so the VPN check below is false.
    val capabilities = cm.getNetworkCapabilities(activeNetwork)

    val isVPNActive = capabilities?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN) == true
            && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)

    val isProxyVPNActive = (System.getProperty("http.proxyHost") != null
            && System.getProperty("http.proxyPort") != null)
    if (isVPNActive || isProxyVPNActive) {
        val dialog = VpnDetectedDialog()
        dialog.showDialog(activity.supportFragmentManager, "VPNDetectedDialog")
    } else {
        // Skipping while the user-info state is LoadingState avoids launching a second request
        // while one is already running.
        if (RewardTracker.userInfoState.value !is LoadingState) {
            RequestRunner.launchRequest(activity.getRewardTracker().context, ResponseHandler.userInfoRequest)
        }
    }
}
