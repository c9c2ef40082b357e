/*
 * Sends the offers still pending for one platform to installedOffers: the body holds platformType
 * plus an installedList of offerId and packageName pairs read from RewardTracker.pendingOffers.
 */
package app.offer

import app.request.ApiClientProvider
import org.json.JSONArray
import org.json.JSONObject

suspend fun InstalledOffersCall(platformType: Int): Any? {
    val apiService = ApiClientProvider.apiService()
    val body = JSONObject().apply {
        put("platformType", platformType)
        put("installedList", JSONArray().apply {
            val list = RewardTracker.pendingOffers[platformType]
            // A platform with no pendingOffers entry still sends an empty installedList.
            if (list != null) {
                for (item in list) {
                    put(JSONObject().apply {
                        put("offerId", item.offerId)
                        put("packageName", item.packageName)
                    })
                }
            }
        })
    }
    return apiService.installedOffers(body)
}
