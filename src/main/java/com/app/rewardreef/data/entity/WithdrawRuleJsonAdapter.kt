/*
 * Reads and writes WithdrawRule JSON through one Moshi adapter per property, each built once from
 * the Moshi instance passed to the constructor. fromJson matches each name in the object against a
 * fixed option table and keeps each value in a local. It then builds the data class, and it fails
 * if currency, platformType or itemList is null or absent. toJson writes all six names in
 * declaration order.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WithdrawRuleJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawRule>() {
    /**
     * The indices here must line up with the when branches in fromJson: for example,
     * "platformType" is index 1 and "isUnlocked" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "platformType",
            "rule", "itemList", "requiredOfferList", "isUnlocked")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    private val platformTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "platformType")

    /**
     * The key type is a boxed Long, so Moshi's map adapter turns JSON object names such as "100"
     * into Long keys.
     */
    private val ruleAdapter: JsonAdapter<Map<Long, RedemptionItem>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Long::class.javaObjectType,
            RedemptionItem::class.java), emptySet(), "rule")

    private val itemListAdapter: JsonAdapter<List<InputItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputItem::class.java),
            emptySet(), "itemList")

    private val requiredOfferListAdapter: JsonAdapter<List<WithdrawRule.UnlockOffer>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WithdrawRule.UnlockOffer::class.java), emptySet(), "requiredOfferList")

    /**
     * A boxed Boolean lets a JSON null come through as null instead of being rejected.
     */
    private val isUnlockedAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnlocked")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawRule)"

    override fun fromJson(reader: JsonReader): WithdrawRule {
        var currency: String? = null
        var platformType: Int? = null
        var rule: Map<Long, RedemptionItem>? = null
        var itemList: List<InputItem>? = null
        var requiredOfferList: List<WithdrawRule.UnlockOffer>? = null
        // Starting at true means a payload without "isUnlocked" yields true, while an explicit
        // null replaces it with null.
        var isUnlocked: Boolean? = true
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field that is present but null throws here through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                1 -> platformType = platformTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("platformType", "platformType", reader)
                // rule and requiredOfferList accept null, so no null check follows their reads.
                2 -> rule = ruleAdapter.fromJson(reader)
                3 -> itemList = itemListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("itemList", "itemList", reader)
                4 -> requiredOfferList = requiredOfferListAdapter.fromJson(reader)
                5 -> isUnlocked = isUnlockedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null at this point was absent from the JSON, so missingProperty
        // throws instead of a partial object being built.
        return WithdrawRule(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                platformType = platformType ?: throw Util.missingProperty("platformType",
                        "platformType", reader),
                rule = rule,
                itemList = itemList ?: throw Util.missingProperty("itemList", "itemList", reader),
                requiredOfferList = requiredOfferList,
                isUnlocked = isUnlocked
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawRule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("platformType")
        platformTypeAdapter.toJson(writer, value.platformType)
        writer.name("rule")
        // Nullable fields are still handed to their adapters, which write a JSON null; whether the
        // name stays in the output depends on the writer's serializeNulls setting.
        ruleAdapter.toJson(writer, value.rule)
        writer.name("itemList")
        itemListAdapter.toJson(writer, value.itemList)
        writer.name("requiredOfferList")
        requiredOfferListAdapter.toJson(writer, value.requiredOfferList)
        writer.name("isUnlocked")
        isUnlockedAdapter.toJson(writer, value.isUnlocked)
        writer.endObject()
    }
}
