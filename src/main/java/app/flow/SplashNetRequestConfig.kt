package app.flow

import com.app.rewardreef.ui.activity.SplashActivity
import app.request.NetRequestBuilder
import app.attribution.AttributionReportCoroutine

/**
 * Configures the splash request: the request block and the success and failure callbacks.
 *
 * `isVpn` is handed to the request block. `activity` is only used to pass back to
 * [SplashNetCallback].
 */
internal class SplashNetRequestConfig(
    private val isVpn: Boolean,
    private val activity: SplashActivity,
) : (NetRequestBuilder) -> Unit {
    /**
     * Both callbacks share the same activity, and the kind picks success (0) or failure (1).
     */
    override fun invoke(config: NetRequestBuilder) {
        config.onStart(RequestHooks.splash)
        // The VPN flag is forwarded to the device report as its vpnStatus.
        config.request = { AttributionReportCoroutine.reportDeviceInfo(isVpn) }
        config.onSuccess = SplashNetCallback(activity, 0)
        config.onError = SplashNetCallback(activity, 1)
    }
}
