/*
 * Converts a JSON object to a RequestInfo and back with Moshi, keyed by the seven property names
 * in options. fromJson reads names in any order and passes each value to one of four typed
 * adapters. It tracks in mask which of the two defaulted properties were seen. It then calls the
 * primary constructor when both were present, or a reflective defaulting constructor otherwise.
 * toJson writes the properties in a fixed order, and the only state kept between calls is the
 * cached constructor.
 */
package com.app.rewardreef.data.entity.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RequestInfo>() {
    /**
     * The index selectName returns for a name is its position in this list, so the order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "method", "headers", "requestBody", "requestTime", "responseBody", "responseTime")
    /**
     * Shared by url, method and headers; a JSON null for any of them is rejected right after
     * reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Used for both requestBody and responseBody, which may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "requestBody")
    /**
     * Uses the primitive long type and serves requestTime only.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "requestTime")
    /**
     * The boxed Long type lets responseTime be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "responseTime")

    /**
     * Set on the first fromJson call that needs defaults and reused afterwards; Volatile makes the
     * stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RequestInfo>? = null
    override fun fromJson(reader: JsonReader): RequestInfo {
        reader.beginObject()
        var url: String? = null
        var method: String? = null
        var headers: String? = null
        var requestBody: String? = null
        var requestTime: Long? = null
        var responseBody: String? = null
        var responseTime: Long? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra fields
                    // never make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    method = this.stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                }
                2 -> {
                    headers = this.stringAdapter.fromJson(reader)
                    if (headers == null) {
                        throw Util.unexpectedNull("headers", "headers", reader)
                    }
                }
                3 -> {
                    // requestBody has no default bit, so when it is absent it stays null and is
                    // passed to the constructor as null.
                    requestBody = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    requestTime = this.longAdapter.fromJson(reader)
                    if (requestTime == null) {
                        throw Util.unexpectedNull("requestTime", "requestTime", reader)
                    }
                }
                5 -> {
                    responseBody = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 5, so reading responseBody turns a mask of -1 into -33.
                    mask = mask and -33
                }
                6 -> {
                    responseTime = this.nullableLongAdapter.fromJson(reader)
                    // Clears bit 6; if responseBody was also read, -33 combined with -65 gives
                    // -97.
                    mask = mask and -65
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present, so the primary constructor is enough
        if (mask == -97) {
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            if (method == null) {
                throw Util.missingProperty("method", "method", reader)
            }
            if (headers == null) {
                throw Util.missingProperty("headers", "headers", reader)
            }
            // requestTime is checked last, so a missing url is reported before a missing
            // requestTime.
            if (requestTime != null) {
                return RequestInfo(url, method, headers, requestBody, requestTime, responseBody, responseTime)
            }
            throw Util.missingProperty("requestTime", "requestTime", reader)
        }
        // Looks up a constructor that takes the seven property types plus the Int mask and the
        // marker type. For example, an object without responseTime leaves mask at -33, and that
        // constructor then supplies the default for responseTime only.
        val localConstructorRef: Constructor<RequestInfo> = this.constructorRef
            ?: RequestInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (method == null) {
            throw Util.missingProperty("method", "method", reader)
        }
        if (headers == null) {
            throw Util.missingProperty("headers", "headers", reader)
        }
        if (requestTime == null) {
            throw Util.missingProperty("requestTime", "requestTime", reader)
        }
        // The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(url, method, headers, requestBody, requestTime, responseBody, responseTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RequestInfo?) {
        // Null requestBody, responseBody or responseTime values go through the nullable adapters;
        // whether they appear in the output depends on the writer's serializeNulls setting.
        if (value_ != null) {
            writer.beginObject()
            writer.name("url")
            this.stringAdapter.toJson(writer, value_.url)
            writer.name("method")
            this.stringAdapter.toJson(writer, value_.method)
            writer.name("headers")
            this.stringAdapter.toJson(writer, value_.headers)
            writer.name("requestBody")
            this.nullableStringAdapter.toJson(writer, value_.requestBody)
            writer.name("requestTime")
            this.longAdapter.toJson(writer, value_.requestTime)
            writer.name("responseBody")
            this.nullableStringAdapter.toJson(writer, value_.responseBody)
            writer.name("responseTime")
            this.nullableLongAdapter.toJson(writer, value_.responseTime)
            writer.endObject()
            return
        }
        // A null value is refused here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(RequestInfo)"
    }
}
