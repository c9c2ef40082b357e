/*
 * Converts OfferListData to and from a JSON object with the keys "executeClick" and "offerList".
 * fromJson loops over the object's names and sends each known one to a Boolean adapter or a
 * List<OfferItem> adapter. Unknown pairs are dropped. Both fields must end up non-null, or parsing
 * throws.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfferListDataJsonAdapter(moshi: Moshi) : JsonAdapter<OfferListData>() {

    private val options = JsonReader.Options.of("executeClick", "offerList")

    private val executeClickAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "executeClick")
    /**
     * The list adapter is looked up by the parameterized type List<OfferItem>, so each element is
     * parsed by whatever adapter Moshi resolves for OfferItem.
     */
    private val offerListAdapter: JsonAdapter<List<OfferItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OfferItem::class.java),
        emptySet(),
        "offerList"
    )

    override fun fromJson(reader: JsonReader): OfferListData {
        var executeClick: Boolean? = null
        var offerList: List<OfferItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> executeClick = executeClickAdapter.fromJson(reader) ?: throw Util.unexpectedNull("executeClick", "executeClick", reader)
                1 -> offerList = offerListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerList", "offerList", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing executeClick throws instead of falling back to false, because the property
        // declares no default value.
        return OfferListData(
            executeClick = executeClick ?: throw Util.missingProperty("executeClick", "executeClick", reader),
            offerList = offerList ?: throw Util.missingProperty("offerList", "offerList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferListData?) {
        // Null is rejected here; callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("executeClick")
        executeClickAdapter.toJson(writer, value.executeClick)
        writer.name("offerList")
        offerListAdapter.toJson(writer, value.offerList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OfferListData)"
    }
}
