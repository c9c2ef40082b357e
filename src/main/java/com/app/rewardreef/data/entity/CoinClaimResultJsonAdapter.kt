/*
 * Converts CoinClaimResult to and from a JSON object with the keys coins and forWhat. fromJson
 * walks the object once, matches each name against the options table, and hands each value to the
 * int or nullable string adapter. The result is built only after the object is closed. toJson
 * writes both keys in a fixed order.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinClaimResultJsonAdapter(moshi: Moshi) : JsonAdapter<CoinClaimResult>() {
    /**
     * The position in this list sets the case numbers in fromJson: 0 is coins and 1 is forWhat.
     */
    private val options =
        JsonReader.Options.of("coins", "forWhat")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coins")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "forWhat")

    override fun toString(): String = "GeneratedJsonAdapter(CoinClaimResult)"

    override fun fromJson(reader: JsonReader): CoinClaimResult {
        reader.beginObject()
        var coins: Int? = null
        var forWhat: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for coins is rejected at once, while a missing coins key is rejected
                // later when the result is built.
                0 -> coins = intAdapter.fromJson(reader) ?: throw unexpectedNull("coins", "coins", reader)
                1 -> forWhat = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so
                    // {"coins":5,"x":1} yields CoinClaimResult(5, null).
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoinClaimResult(
            coins = coins ?: throw missingProperty("coins", "coins", reader),
            forWhat = forWhat
        )
    }

    override fun toJson(writer: JsonWriter, value: CoinClaimResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)

        writer.name("forWhat")
        stringAdapter.toJson(writer, value.forWhat)
        writer.endObject()
    }
}
