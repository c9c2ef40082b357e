/*
 * Lets Retrofit take an org.json JSONObject as a request body by returning BodyConverter(1) for
 * exactly that class and null for every other type, leaving those to later factories.
 */
package app.request

import app.converter.BodyConverter

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Retrofit

class JsonObjectConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return if (type == JSONObject::class.java) {
            BodyConverter(1)
        } else null
    }

    companion object {
        /**
         * Holds the JSON content type with a UTF-8 charset.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
