/*
 * Turns a JSON object with the keys informId, informTitle, informContent, iconUrl and clickUrl
 * into a ServerNotification, and back again. fromJson reads the object one key at a time and keeps
 * each known value in a local, then builds the result once the object is closed. toJson writes the
 * same five keys in a fixed order. Both delegate adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerNotificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerNotification>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the when branches in fromJson: 0 is informId and 4 is clickUrl.
     */
    private val options: Options = Options.of("informId", "informTitle",
        "informContent", "iconUrl", "clickUrl")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by the title, content, icon and click fields, which are all read and written as
     * nullable strings.
     */
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ServerNotification {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var iconUrl: String? = null
        var clickUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for informId fails here, and a missing informId fails later when the
                // object is built. A repeated key just overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "informId",
                    reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> content = titleAdapter.fromJson(reader)
                3 -> iconUrl = titleAdapter.fromJson(reader)
                4 -> clickUrl = titleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value, nested or not,
                    // are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServerNotification(
            id = id ?: throw Util.missingProperty("id", "informId", reader),
            title = title,
            content = content,
            iconUrl = iconUrl,
            clickUrl = clickUrl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServerNotification?,
    ) {
        // A null notification is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("informId")
        idAdapter.toJson(writer, value_.id)
        writer.name("informTitle")
        titleAdapter.toJson(writer, value_.title)
        writer.name("informContent")
        titleAdapter.toJson(writer, value_.content)
        writer.name("iconUrl")
        titleAdapter.toJson(writer, value_.iconUrl)
        writer.name("clickUrl")
        titleAdapter.toJson(writer, value_.clickUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerNotification)"
}
