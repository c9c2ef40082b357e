package app.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The data host. Its client has no converter factory, so bodies are prebuilt JSON RequestBody
 * values and the answer is read, if at all, as a raw ResponseBody.
 */
interface DataApiService {

    /** Event report: the JSON of ReportData {action, offerId?, offerIds?, userId}. */
    @POST("data/report")
    suspend fun uploadReport(@Body body: RequestBody): ResponseBody

    /**
     * Failed-request report: the JSON of RequestExceptionData {requestInfo, stackTrace?, userId,
     * versionName, sdkVersion}.
     */
    @POST("data/request")
    suspend fun uploadRequestReport(@Body body: RequestBody): ResponseBody
}
