/*
 * Converts WithdrawRule.UnlockOffer to and from JSON, with a Long adapter for offerId and a String
 * adapter for packageName, both created once from the given Moshi. fromJson holds both values in
 * nullable locals while it scans names. It builds the offer only when both were present and
 * non-null. toJson writes them in a fixed order.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawRule_UnlockOfferJsonAdapter(moshi: Moshi) :
        JsonAdapter<WithdrawRule.UnlockOffer>() {
    /**
     * selectName returns 0 for offerId and 1 for packageName, matching the when branches below;
     * any other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offerId", "packageName")

    private val offerIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "offerId")

    private val packageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "packageName")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawRule.UnlockOffer)"

    override fun fromJson(reader: JsonReader): WithdrawRule.UnlockOffer {
        var offerId: Long? = null
        var packageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right away, but a missing key is caught only
                // after endObject, by missingProperty.
                0 -> offerId = offerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                        "offerId", reader)
                1 -> packageName = packageNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("packageName", "packageName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WithdrawRule.UnlockOffer(
                offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
                packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawRule.UnlockOffer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        offerIdAdapter.toJson(writer, value.offerId)
        writer.name("packageName")
        packageNameAdapter.toJson(writer, value.packageName)
        writer.endObject()
    }
}
