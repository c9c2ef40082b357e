/*
 * Maps MarketingInfo to and from a JSON object whose five string keys are all mandatory. fromJson
 * reads names in any order, skips unknown ones, and rejects a JSON null at once. After the object
 * closes, each field is checked for presence in declaration order before the constructor runs.
 * toJson writes the five keys in that same order.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingInfo>() {
    private val options = JsonReader.Options.of(
        "title", "content", "url", "acceptText", "rejectText",
    )

    /**
     * A single non-null string adapter serves all five properties, because every field is a
     * required String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(MarketingInfo)"

    override fun fromJson(reader: JsonReader): MarketingInfo {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        var url: String? = null
        var acceptText: String? = null
        var rejectText: String? = null
        while (reader.hasNext()) {
            // The indexes 0 to 4 follow the order of the options table above.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content", "content", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                3 -> acceptText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("acceptText", "acceptText", reader)
                // A later duplicate key overwrites an earlier one, since each branch simply
                // reassigns its variable.
                4 -> rejectText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rejectText", "rejectText", reader)
            }
        }
        reader.endObject()
        // The presence checks run from top to bottom, so {"title":"t"} fails on content first, the
        // earliest absent key.
        return MarketingInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            acceptText = acceptText ?: throw missingProperty("acceptText", "acceptText", reader),
            rejectText = rejectText ?: throw missingProperty("rejectText", "rejectText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MarketingInfo?) {
        // A null is rejected before beginObject, so nothing partial is written for it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("acceptText")
        stringAdapter.toJson(writer, value.acceptText)

        writer.name("rejectText")
        stringAdapter.toJson(writer, value.rejectText)
        writer.endObject()
    }

}
