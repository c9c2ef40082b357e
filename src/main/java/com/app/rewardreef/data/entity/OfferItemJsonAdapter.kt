/*
 * Reads and writes an OfferItem as a JSON object with the keys "offerInfo" and "taskInfo", handing
 * each value to an adapter from the Moshi instance. fromJson collects both fields in any order and
 * skips unknown keys. It then builds the item so that its derived flags come from the constructor
 * defaults. toJson writes only the two stored fields and never the derived flags.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferItemJsonAdapter(moshi: Moshi) : JsonAdapter<OfferItem>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is offerInfo and 1 is
     * taskInfo.
     */
    private val options = JsonReader.Options.of("offerInfo", "taskInfo")

    private val offerInfoAdapter: JsonAdapter<OfferInfo> = moshi.adapter(OfferInfo::class.java, emptySet(), "offerInfo")
    private val taskGroupAdapter: JsonAdapter<TaskGroup> = moshi.adapter(TaskGroup::class.java, emptySet(), "taskGroup")

    override fun fromJson(reader: JsonReader): OfferItem {
        var offerInfo: OfferInfo? = null
        var taskGroup: TaskGroup? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a key that is absent fails later, when
                // the item is built.
                0 -> offerInfo = offerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerInfo", "offerInfo", reader)
                1 -> taskGroup = taskGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskGroup", "taskInfo", reader)
                else -> {
                    // selectName returns -1 for a name with no match, so both the name and its
                    // value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OfferItem(
            offerInfo = offerInfo ?: throw Util.missingProperty("offerInfo", "offerInfo", reader),
            taskGroup = taskGroup ?: throw Util.missingProperty("taskGroup", "taskInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offerInfo")
        offerInfoAdapter.toJson(writer, value.offerInfo)
        writer.name("taskInfo")
        taskGroupAdapter.toJson(writer, value.taskGroup)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OfferItem)"
    }
}
