/*
 * Converts NotificationList to and from a JSON object whose only recognised key is informList,
 * holding a list of ServerNotification. fromJson accepts keys in any order, skips unknown ones and
 * builds the result only after the whole object is read; toJson writes that single key back.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationListJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("informList")
    /**
     * Builds the generic type List<ServerNotification> so Moshi can supply a list adapter that
     * hands each element to its adapter for ServerNotification.
     */
    private val listAdapter: JsonAdapter<List<ServerNotification>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServerNotification::class.java),
            emptySet(),
        "data")
    override fun fromJson(reader: JsonReader): NotificationList {
        var data_: List<ServerNotification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> data_ = listAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "informList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent informList key throws here; an explicit null already threw inside the loop.
        return NotificationList(
            data = data_ ?: throw Util.missingProperty("data_", "informList", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: NotificationList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("informList")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(NotificationList)"
}
