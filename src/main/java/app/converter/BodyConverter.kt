/*
 * Serializes the JSONObject with toString and labels the bytes with JsonObjectConverterFactory's
 * JSON media type.
 */
package app.converter

import app.request.JsonObjectConverterFactory
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Converter

/**
 * Writes a JSONObject request body as UTF-8 JSON.
 */
class BodyConverter(private val kind: Int) : Converter<JSONObject, RequestBody> {
    /**
     * An empty JSONObject still gives a body: the two bytes {}.
     */
    override fun convert(value: JSONObject): RequestBody =
        value.toString().toRequestBody(JsonObjectConverterFactory.JSON_MEDIA_TYPE)
}
