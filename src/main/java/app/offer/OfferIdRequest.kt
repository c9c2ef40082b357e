package app.offer

import app.request.ApiClientProvider
import org.json.JSONObject

/**
 * Request block that sends the given offer id to the API.
 */
fun offerIdRequest(offerId: Long): suspend () -> Any? = {
    val client = ApiClientProvider.apiService()
    val body = JSONObject()
    body.put("offerId", offerId)
    client.getOfferConf(body)
}
