package com.app.rewardreef.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * The envelope of every server answer: `{"code": Int, "message": String?, "data": T}`. Only code
 * 200 counts as success; data may be null or absent (for example on errors, or for calls that
 * return nothing), so T should be nullable when the server can send no data.
 */
@JsonClass(generateAdapter = true)
data class BaseResp<T>(
    @Json(name = "data")
    val data: T,
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String?
)

/**
 * Moshi finds this adapter by name through the @JsonClass annotation on BaseResp. For a
 * parameterized BaseResp<X> it calls the (Moshi, Array<Type>) constructor with [X]; a raw BaseResp
 * uses the (Moshi) constructor and reads data as a plain Object.
 */
class BaseRespJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResp<T>>() {

    /**
     * A raw BaseResp reads data with the Object adapter, which yields maps, lists, strings,
     * doubles, booleans or null.
     */
    constructor(moshi: Moshi) : this(moshi, arrayOf(Any::class.java))

    init {
        // BaseResp has exactly one type parameter, so any other count means the adapter was looked
        // up with the wrong type.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Index 0 is data, 1 is code, 2 is message, matching the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    /**
     * Moshi wraps every looked-up adapter in nullSafe, so a JSON null for data reads as null
     * whatever X is.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(BaseResp)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BaseResp<T> {
        // Every field starts as null, so after the loop an absent key can be told apart from a
        // present one.
        var data: T? = null
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent data is kept as null; only code is required.
                0 -> data = dataAdapter.fromJson(reader)
                // An explicit null code fails here at once. An absent code fails only after
                // endObject.
                1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, so extra
                    // server fields never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The cast is unchecked, so a missing data reaches callers as null even when T is declared
        // non-null.
        return BaseResp(
            data = data as T,
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseResp<T>?) {
        // A null envelope is refused; nullSafe is needed to write a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // data is written even when it is null, so the key is always present in the output.
        dataAdapter.toJson(writer, value.data)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
