/*
 * Decides whether the splash screen's traffic looks routed through a VPN or a system proxy. It
 * then either sends the splash request carrying that flag or closes the splash activity. The retry
 * counter it reads lives on SplashActivity and is raised by the request's failure callback.
 */
package app.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.app.rewardreef.ui.activity.SplashActivity
import app.request.RequestRunner

internal class NetworkCheckTask(private val activity: SplashActivity) {
    suspend fun run() {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // Both values are null when no network is active, so that case falls through to the proxy
        // check.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // True when a VPN with internet access is active or a system proxy is set.
        val isVpn =
            if (networkCapabilities != null &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                true
            } else {
                System.getProperty("http.proxyHost") != null &&
                        System.getProperty("http.proxyPort") != null
            }
        // Counts 0, 1 and 2 send the request; at 3 or more the activity finishes.
        if (activity.retryCount.get() < 3) {
            RequestRunner.launchRequest(
                activity,
                SplashNetRequestConfig(isVpn, activity)
            )
        } else {
            activity.finish()
        }
    }
}
