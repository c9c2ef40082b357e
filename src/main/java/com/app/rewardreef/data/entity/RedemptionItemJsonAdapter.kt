/*
 * Parses and writes RedemptionItem, whose totalTimes and availableTimes are optional, with
 * availableTimes falling back to totalTimes. fromJson records in a bit mask which optional keys
 * appeared. If both appeared, it calls the constructor directly. Otherwise it reflects on the
 * Kotlin defaults constructor and passes the mask, so that missing parameters take their defaults.
 * The reflected constructor is cached between calls.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedemptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<RedemptionItem>() {

    private val options = JsonReader.Options.of("amount", "integral", "totalTimes", "availableTimes")

    private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")
    private val integralAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "integral")
    /**
     * A single nullable Int adapter serves both totalTimes and availableTimes, so an explicit JSON
     * null is accepted for either.
     */
    private val totalTimesAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalTimes")

    @Volatile
    private var cachedConstructor: Constructor<RedemptionItem>? = null

    override fun fromJson(reader: JsonReader): RedemptionItem {
        var amount: Double? = null
        var integral: Int? = null
        var totalTimes: Int? = null
        var availableTimes: Int? = null

        // Bits of optional fields that were present are cleared; -13 means both were read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> integral = integralAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integral", "integral", reader)
                2 -> {
                    totalTimes = totalTimesAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the default flag for totalTimes; if only this key is
                    // present, the mask ends as -5.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    availableTimes = totalTimesAdapter.fromJson(reader)
                    // Clears bit 3 (value 8); if only this key is present, the mask is -9, so
                    // totalTimes defaults to null while availableTimes keeps the value that was
                    // read.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -13) {
            return RedemptionItem(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                integral = integral ?: throw Util.missingProperty("integral", "integral", reader),
                totalTimes = totalTimes,
                availableTimes = availableTimes
            )
        }

        // The defaults constructor takes the four properties, an int mask and a marker. Each set
        // bit makes Kotlin compute that parameter's default. @Volatile publishes the cached
        // constructor across threads, and a race only repeats the lookup.
        val constructor = cachedConstructor ?: RedemptionItem::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }

        // For example, with neither optional key the mask stays -1, so totalTimes defaults to null
        // and availableTimes then copies it.
        return constructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            integral ?: throw Util.missingProperty("integral", "integral", reader),
            totalTimes,
            availableTimes,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RedemptionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("integral")
        integralAdapter.toJson(writer, value.integral)
        writer.name("totalTimes")
        totalTimesAdapter.toJson(writer, value.totalTimes)
        writer.name("availableTimes")
        totalTimesAdapter.toJson(writer, value.availableTimes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedemptionItem)"
    }
}
