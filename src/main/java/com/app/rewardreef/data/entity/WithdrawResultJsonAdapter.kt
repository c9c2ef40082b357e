/*
 * Converts WithdrawResult to and from JSON with Moshi. amount and platformType are required, and
 * marketingInfo is optional with a constructor default. fromJson records in a mask whether
 * marketingInfo appeared. If it did, fromJson calls the constructor directly; otherwise it uses a
 * reflectively found defaults constructor cached in a volatile field. toJson passes all three
 * properties to the writer in declaration order.
 */
package com.app.rewardreef.data.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawResultJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawResult>() {
    private val options: Options = Options.of("amount", "platformType", "marketingInfo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "platformType")
    private val marketingInfoAdapter: JsonAdapter<MarketingInfo?> = moshi.adapter(MarketingInfo::class.java, emptySet(), "marketingInfo")

    @Volatile
    private var cachedConstructor: Constructor<WithdrawResult>? = null

    override fun fromJson(reader: JsonReader): WithdrawResult {
        reader.beginObject()
        var amount: String? = null
        var platformType: Int? = null
        var marketingInfo: MarketingInfo? = null
        // -5 once marketingInfo was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> platformType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformType", "platformType", reader)
                2 -> {
                    marketingInfo = marketingInfoAdapter.fromJson(reader)
                    // The mask is set even when the value is JSON null, so an explicit null is
                    // passed as given rather than replaced by the default.
                    mask = -5
                }
            }
        }

        reader.endObject()

        // -5 is -1 with bit 2 (value 4) cleared, bit 2 being marketingInfo's parameter position;
        // {"amount":"1","platformType":2} leaves mask at -1 and takes the else branch.
        return if (mask == -5) {
            WithdrawResult(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                platformType = platformType ?: throw Util.missingProperty("platformType", "platformType", reader),
                marketingInfo = marketingInfo
            )
        } else {
            // The signature is String, int, MarketingInfo, then the Int mask and the marker type;
            // the lookup runs once and later calls reuse the cached constructor.
            val localConstructor = cachedConstructor
                ?: WithdrawResult::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, MarketingInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { cachedConstructor = it }

            // With bit 2 still set, the null marketingInfo argument is ignored and the declared
            // default is used; the final null fills the marker slot.
            localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                platformType ?: throw Util.missingProperty("platformType", "platformType", reader),
                marketingInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WithdrawResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("platformType")
        intAdapter.toJson(writer, value.platformType)
        writer.name("marketingInfo")
        marketingInfoAdapter.toJson(writer, value.marketingInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawResult)"
}
