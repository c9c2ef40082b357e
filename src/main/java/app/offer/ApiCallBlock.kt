package app.offer

import app.request.ApiClientProvider
import org.json.JSONObject

/**
 * Request block for the plain reads: 1 the coin balance, 2 the task list, 3 the notifications,
 * 4 the user info, 5 the withdraw rules, anything else the server message.
 */
fun ApiCallBlock(kind: Int): suspend () -> Any? = {
    val client = ApiClientProvider.apiService()
    val body = JSONObject()
    when (kind) {
        // Every call sends the same empty JSON body; only the endpoint chosen by kind differs.
        1 -> client.getBalance(body)
        2 -> client.getTaskList(body)
        3 -> client.getNotifications(body)
        4 -> client.getUserInfo(body)
        5 -> client.getWithdrawRules(body)
        else -> client.getMessage(body)
    }
}
