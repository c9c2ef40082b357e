/*
 * Sends one task completion to taskComplete as taskId, taskGroupId and offerId, and returns its
 * response as is.
 */
package app.offer

import app.request.ApiClientProvider
import org.json.JSONObject

suspend fun TaskCompleteCall(taskId: Long, taskGroupId: Long, offerId: Long): Any? {
    val apiService = ApiClientProvider.apiService()
    val body = JSONObject().apply {
        put("taskId", taskId)
        put("taskGroupId", taskGroupId)
        put("offerId", offerId)
    }
    return apiService.taskComplete(body)
}
