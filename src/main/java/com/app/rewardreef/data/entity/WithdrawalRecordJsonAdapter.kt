/*
 * Maps WithdrawalRecord to and from JSON, where three fields use server names that differ from the
 * Kotlin properties. One String adapter serves date, account and amount, and one Int adapter
 * serves accountType and auditStatus. fromJson collects every field into a nullable local and
 * requires all five to be present and non-null. toJson writes the server key names back, so a
 * record round-trips to the same keys.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawalRecordJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalRecord>() {
    /**
     * These are JSON keys, not Kotlin names: index 1, "withdrawAccountEmail", fills account, and
     * index 3, "withdrawPlatformType", fills accountType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "withdrawAccountEmail",
            "amount", "withdrawPlatformType", "auditStatus")

    /**
     * Reused for date, account and amount, since all three are plain Strings with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "accountType")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawalRecord)"

    override fun fromJson(reader: JsonReader): WithdrawalRecord {
        var date: String? = null
        var account: String? = null
        var amount: String? = null
        var accountType: Int? = null
        var auditStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                // The error takes the Kotlin name and the JSON key separately, so a null
                // withdrawAccountEmail is reported as account / withdrawAccountEmail.
                1 -> account = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("account", "withdrawAccountEmail", reader)
                // amount stays the String that was sent; no numeric parsing happens here.
                2 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                3 -> accountType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountType", "withdrawPlatformType", reader)
                4 -> auditStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auditStatus",
                        "auditStatus", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is missing from the object, missingProperty throws, because
        // every field is required.
        return WithdrawalRecord(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                account = account ?: throw Util.missingProperty("account", "withdrawAccountEmail",
                        reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                accountType = accountType ?: throw Util.missingProperty("accountType",
                        "withdrawPlatformType", reader),
                auditStatus = auditStatus ?: throw Util.missingProperty("auditStatus", "auditStatus",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WithdrawalRecord?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        // Writes the @Json key, not the property name, so the output matches what fromJson
        // expects.
        writer.name("withdrawAccountEmail")
        stringAdapter.toJson(writer, value.account)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("withdrawPlatformType")
        intAdapter.toJson(writer, value.accountType)
        writer.name("auditStatus")
        intAdapter.toJson(writer, value.auditStatus)
        writer.endObject()
    }
}
