package app.dorsarix.util

import app.attribution.NetRequestConfigurer
import app.request.RequestRunner
import com.app.rewardreef.RewardReefContext
import com.appsflyer.AppsFlyerConversionListener

/**
 * The AppsFlyer conversion listener role of [PermissionCallback] (its lines 363-384, kept as they
 * are): the conversion status goes to the server as organic or not. [delegate] is the app.
 */
class ConversionDataListener(@JvmField var delegate: Any?) : AppsFlyerConversionListener {

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        data.toString()
    }

    override fun onAttributionFailure(error: String?) {
    }

    override fun onConversionDataFail(error: String?) {
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
        val str = data.toString()
        data?.let {
            for (entry in it.entries) {
                entry.value.toString()
            }
            // A missing af_status turns into the string "null", so it counts as non-organic.
            val isOrganic = data["af_status"].toString() == "Organic"
            val request = NetRequestConfigurer(isOrganic)
            RequestRunner.launchRequest(delegate as RewardReefContext, request)
        }
    }
}
