/*
 * Converts UserInfo to and from JSON with Moshi using a single required id key; unknown keys are
 * skipped.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    private val options: Options = Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserInfo {
        reader.beginObject()
        var id: String? = null

        // An empty object {} passes through this loop and then fails with missingProperty for id.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null id throws here, while a missing id throws after endObject, when
                // the result is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }

        reader.endObject()

        return UserInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        // Throws on a null UserInfo; wrap with nullSafe() to write null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"
}
