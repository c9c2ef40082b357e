package app.offer

import app.request.ApiClientProvider
import org.json.JSONObject

/**
 * Request block that sends the read flag of the item with the given id.
 */
fun readStatusRequest(id: String, read: Boolean): suspend () -> Any? = {
    val client = ApiClientProvider.apiService()
    val body = JSONObject()
    body.put("id", id)
    body.put("read", read)
    client.updateReadStatus(body)
}
