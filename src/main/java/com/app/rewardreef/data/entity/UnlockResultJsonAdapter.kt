/*
 * Converts UnlockResult to and from JSON with Moshi, reading the keys offerItem and remainTime and
 * skipping any others. offerItem must be present and non-null, while remainTime may be absent or
 * null and then yields a null remaining time. Neither property needs a default, so the constructor
 * is called directly with no mask.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnlockResultJsonAdapter(moshi: Moshi) : JsonAdapter<UnlockResult>() {
    private val options: Options = Options.of("offerItem", "remainTime")
    private val offerItemAdapter: JsonAdapter<OfferItem> = moshi.adapter(OfferItem::class.java, emptySet(), "offerItem")
    /**
     * Uses the boxed Long type so the adapter can return null instead of failing on a JSON null.
     */
    private val remainTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "remainTimeInSecond")

    override fun fromJson(reader: JsonReader): UnlockResult {
        reader.beginObject()
        var offerItem: OfferItem? = null
        var remainTimeInSecond: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> offerItem = offerItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerItem", "offerItem", reader)
                // There is no null check, so a JSON null and an absent key both leave
                // remainTimeInSecond null.
                1 -> remainTimeInSecond = remainTimeAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return UnlockResult(
            offerItem = offerItem ?: throw Util.missingProperty("offerItem", "offerItem", reader),
            remainTimeInSecond = remainTimeInSecond
        )
    }

    override fun toJson(writer: JsonWriter, value: UnlockResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("offerItem")
        offerItemAdapter.toJson(writer, value.offerItem)
        // Written under remainTime, the same key fromJson reads, so the output can be read back.
        writer.name("remainTime")
        remainTimeAdapter.toJson(writer, value.remainTimeInSecond)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UnlockResult)"
}
