/*
 * Turns report objects into JSON request bodies with one shared Moshi instance, then starts a new
 * IO-dispatcher coroutine for each body, so the caller returns before any upload begins. Event
 * reports are passed on to EventReportSender, while request-failure reports go straight to
 * dataApi.
 */
package app.request

import app.api.DataApiService
import com.app.rewardreef.data.entity.local.ReportData
import com.app.rewardreef.data.entity.local.RequestExceptionData
import com.app.rewardreef.data.entity.local.RequestInfo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The data-host client and the reports sent through it: events (through EventReportSender) and
 * failed requests. Reports go out in the background and never fail the caller.
 */
object DataReporter {
    /**
     * Built on first access, then reused by every later report.
     */
    val dataApi by lazy { ApiClientFactory.DATA_API_PROVIDER() as DataApiService }

    private val moshi = Moshi.Builder().build()

    fun report(data: ReportData) {
        val body = moshi.adapter(ReportData::class.java).toJson(data)
            .toRequestBody(JsonObjectConverterFactory.JSON_MEDIA_TYPE)
        // The JSON is built on the caller's thread before the launch; only the send runs on IO.
        CoroutineScope(Dispatchers.IO).launch { EventReportSender.reportEvent(body, data) }
    }

    /**
     * Reports an event that carries only its action number.
     */
    fun trackEvent(action: Int) = report(ReportData(action))

    fun reportRequest(info: RequestInfo, stackTrace: String?) {
        val body = moshi.adapter(RequestExceptionData::class.java).toJson(RequestExceptionData(info, stackTrace))
            .toRequestBody(JsonObjectConverterFactory.JSON_MEDIA_TYPE)
        CoroutineScope(Dispatchers.IO).launch {
            // A failed upload is only printed; nothing retries it.
            try {
                dataApi.uploadRequestReport(body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
