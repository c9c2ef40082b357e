package app.flow

import com.app.rewardreef.ui.activity.SplashActivity
import app.request.NetRequestBuilder
import app.attribution.AttributionReportCoroutine

/**
 * Configures the splash request: the request block and the success and failure callbacks.
 *
 * `isOnline` is handed to the request block. `activity` is only used to pass back to
 * [SplashNetCallback].
 */
internal class SplashNetRequestConfig(
    private val isOnline: Boolean,
    private val activity: SplashActivity,
) : (NetRequestBuilder) -> Unit {
    /**
     * Both callbacks share the same activity, and the kind picks success (0) or failure (1).
     */
    override fun invoke(config: NetRequestBuilder) {
        config.onStart(RequestHooks.splash)
        // The online flag is forwarded to the attribution report, together with variant 1.
        config.request = { AttributionReportCoroutine.reportDeviceInfo(isOnline) }
        config.onSuccess = SplashNetCallback(activity, 0)
        config.onError = SplashNetCallback(activity, 1)
    }
}
