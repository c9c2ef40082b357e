/*
 * Serializes install-referrer data, the advertising id, task progress and offer clicks into JSON
 * bodies, and posts each one through the shared API service. Every function returns the untyped
 * response. Bodies are built fresh on each call, with no retry or caching here, and exceptions
 * from the service propagate to the caller.
 */
package app.attribution

import app.model.MyApp
import app.request.ApiClientProvider
import com.android.installreferrer.api.ReferrerDetails
import org.json.JSONArray
import org.json.JSONObject

internal object UploadCoroutine {
    suspend fun ReferrerDetails.uploadReferrer(): Any? {
        // The referrer fields are collected in their own object and then turned into a string. The
        // server therefore receives them as one JSON-encoded string under "referrer", not as a
        // nested object.
        val inner =
            JSONObject().apply {
                put("install_referrer", this@uploadReferrer.installReferrer)
                put("referrer_click_timestamp_seconds", referrerClickTimestampSeconds)
                put("install_begin_timestamp_seconds", installBeginTimestampSeconds)
                put("google_play_instant", googlePlayInstantParam)
                put("referrer_click_timestamp_server_seconds", referrerClickTimestampServerSeconds)
                put("install_begin_timestamp_server_seconds", installBeginTimestampServerSeconds)
                put("install_version", installVersion)
            }.toString()

        val body = JSONObject().apply { put("referrer", inner) }
        return ApiClientProvider.apiService().postReferrer(body)
    }

    suspend fun uploadGaid(gaid: String?): Any? {
        // In org.json, putting a null value removes the key, so a null gaid posts an empty object.
        val body = JSONObject().apply { put("gaid", gaid) }
        return ApiClientProvider.apiService().postGaid(body)
    }

    suspend fun uploadTasks(tasks: List<MyApp>): Any? {
        val array =
            JSONArray().apply {
                // Tasks with installTime 0 are skipped. For example, installTimes 0, 5 and 9 give
                // two entries, and an empty or all-zero list still posts an empty array.
                tasks.filterNot { it.installTime == 0L }.forEach { task ->
                    put(
                        JSONObject().apply {
                            put("offerId", task.offerId)
                            put("appTime", task.duration)
                            put("installTime", task.installTime)
                        },
                    )
                }
            }

        val body = JSONObject().apply { put("taskInfo", array) }
        return ApiClientProvider.apiService().postTasks(body)
    }

    suspend fun uploadOffer(task: MyApp): Any? {
        val body = JSONObject().apply { put("offerId", task.offerId) }
        return ApiClientProvider.apiService().postOfferClick(body)
    }

    /**
     * Runs the given suspend block and returns its result unchanged.
     */
    suspend fun runBlock(block: suspend () -> Any?): Any? = block()
}
