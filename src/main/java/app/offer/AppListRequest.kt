package app.offer

import app.request.ApiClientProvider
import org.json.JSONArray
import org.json.JSONObject

/**
 * Request block that sends the remaining app list together with the time zone.
 */
fun appListRequest(remainAppList: List<*>, timeZone: String): suspend () -> Any? = {
    val client = ApiClientProvider.apiService()
    val body = JSONObject()
    body.put("remainAppList", JSONArray(remainAppList))
    body.put("timeZone", timeZone)
    client.uploadAppList(body)
}
