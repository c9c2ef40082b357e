/*
 * Converts OfferInfo to and from JSON one field at a time, passing each value to one of five
 * adapters fetched once from the shared Moshi instance by type and nullability. fromJson gathers
 * each known key into a local nullable variable and skips unknown keys. It builds OfferInfo only
 * after the object closes, and it throws for any required key that is missing or null.
 * offerEndTimeStamp falls back to Long.MAX_VALUE only when absent. toJson writes all seventeen
 * keys under the same JSON names used for reading.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OfferInfo>() {
    /**
     * Each name's position here is the index selectName returns, so this order must stay aligned
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offerId",
        "iconLink",
        "isPinned",
        "packageName",
        "trackingLink",
        "offerDescription",
        "offerDetailDesc",
        "offerNotes",
        "eventIntegral",
        "periodIntegral",
        "materialLink",
        "appName",
        "dailyIntegral",
        "offerSurvivalTime",
        "offerEndTimeStamp",
        "offerType",
        "offerType2")

    /**
     * One adapter per type serves every property of that type, so offerId and offerEndTimeStamp
     * share this one; the field name passed only labels Moshi's lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(),
        "offerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "iconLink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(),
        "isPinned")

    /**
     * Serves the six optional text properties, which stay null when their key is missing or holds
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "offerDescription")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null, so
     * dailyIntegral, offerSurvivalTime and offerType2 may be null; isPinned and offerType use the
     * primitive intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "dailyIntegral")

    override fun fromJson(reader: JsonReader): OfferInfo {
        // Every variable starts as null, so after the loop null means the key never appeared; if a
        // key repeats, the last value wins.
        var offerId: Long? = null
        var iconLink: String? = null
        var isPinned: Int? = null
        var packageName: String? = null
        var trackingLink: String? = null
        var offerDescription: String? = null
        var offerDetailDescription: String? = null
        var offerNotes: String? = null
        var totalIntegral: String? = null
        var periodIntegral: String? = null
        var materialLink: String? = null
        var appName: String? = null
        var dailyIntegral: Int? = null
        var offerSurvivalTime: Int? = null
        var offerEndTimeStamp: Long? = null
        var offerType: Int? = null
        var offerType2: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a key not listed; for example,
            // offerType yields 15.
            when (reader.selectName(this.options)) {
                0 -> offerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                            "offerId", reader)
                1 -> iconLink = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("iconLink", "iconLink", reader)
                2 -> isPinned = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPinned",
                            "isPinned", reader)
                3 -> packageName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("packageName", "packageName", reader)
                4 -> trackingLink = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("trackingLink",
                                "trackingLink",
                                reader)

                5 -> offerDescription = nullableStringAdapter.fromJson(reader)
                6 -> offerDetailDescription = nullableStringAdapter.fromJson(reader)
                7 -> offerNotes = nullableStringAdapter.fromJson(reader)
                8 -> totalIntegral = nullableStringAdapter.fromJson(reader)
                9 -> periodIntegral = nullableStringAdapter.fromJson(reader)
                10 -> materialLink = nullableStringAdapter.fromJson(reader)
                11 -> appName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("appName", "appName", reader)
                12 -> dailyIntegral = nullableIntAdapter.fromJson(reader)
                13 -> offerSurvivalTime = nullableIntAdapter.fromJson(reader)
                // An explicit null throws here even though OfferInfo has a default; only a missing
                // key gets Long.MAX_VALUE.
                14 -> offerEndTimeStamp = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("offerEndTimeStamp",
                                "offerEndTimeStamp",
                                reader)

                15 -> offerType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerType",
                            "offerType", reader)
                16 -> offerType2 = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferInfo(
            offerId = offerId ?: throw Util.missingProperty("offerId", "offerId", reader),
            iconLink = iconLink ?: throw Util.missingProperty("iconLink", "iconLink", reader),
            isPinned = isPinned ?: throw Util.missingProperty("isPinned", "isPinned", reader),
            packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
                reader),
            trackingLink = trackingLink ?:
                    throw Util.missingProperty("trackingLink", "trackingLink", reader),
            offerDescription = offerDescription,
            offerDetailDescription = offerDetailDescription,
            offerNotes = offerNotes,
            totalIntegral = totalIntegral,
            periodIntegral = periodIntegral,
            materialLink = materialLink,
            appName = appName ?: throw Util.missingProperty("appName", "appName", reader),
            dailyIntegral = dailyIntegral,
            offerSurvivalTime = offerSurvivalTime,
            offerEndTimeStamp = offerEndTimeStamp ?: Long.MAX_VALUE,
            offerType = offerType ?: throw Util.missingProperty("offerType", "offerType", reader),
            offerType2 = offerType2
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in the same order as options, with renamed properties under their JSON
        // names, so fromJson can read the output back.
        writer.beginObject()
        writer.name("offerId")
        longAdapter.toJson(writer, value_.offerId)
        writer.name("iconLink")
        stringAdapter.toJson(writer, value_.iconLink)
        writer.name("isPinned")
        intAdapter.toJson(writer, value_.isPinned)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("trackingLink")
        stringAdapter.toJson(writer, value_.trackingLink)
        writer.name("offerDescription")
        nullableStringAdapter.toJson(writer, value_.offerDescription)
        writer.name("offerDetailDesc")
        nullableStringAdapter.toJson(writer, value_.offerDetailDescription)
        writer.name("offerNotes")
        nullableStringAdapter.toJson(writer, value_.offerNotes)
        writer.name("eventIntegral")
        nullableStringAdapter.toJson(writer, value_.totalIntegral)
        writer.name("periodIntegral")
        nullableStringAdapter.toJson(writer, value_.periodIntegral)
        writer.name("materialLink")
        nullableStringAdapter.toJson(writer, value_.materialLink)
        writer.name("appName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("dailyIntegral")
        // For a null property, the nullable adapters emit JSON null; whether the pair appears
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.dailyIntegral)
        writer.name("offerSurvivalTime")
        nullableIntAdapter.toJson(writer, value_.offerSurvivalTime)
        writer.name("offerEndTimeStamp")
        // Always written, so an offer built with the default shows 9223372036854775807.
        longAdapter.toJson(writer, value_.offerEndTimeStamp)
        writer.name("offerType")
        intAdapter.toJson(writer, value_.offerType)
        writer.name("offerType2")
        nullableIntAdapter.toJson(writer, value_.offerType2)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfferInfo)"
}
