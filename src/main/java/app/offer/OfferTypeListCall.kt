/*
 * Requests the offer list for one offer type, sent as a one-element offerType2List, so 3 becomes
 * [3].
 */
package app.offer

import app.request.ApiClientProvider
import org.json.JSONArray
import org.json.JSONObject

suspend fun OfferTypeListCall(offerType: Int): Any? {
    val apiService = ApiClientProvider.apiService()
    val body = JSONObject().apply {
        put("offerType2List", JSONArray(listOf(offerType)))
    }
    return apiService.getOfferList(body)
}
