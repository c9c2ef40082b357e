/*
 * Reads and writes InputItem as a JSON object with eight keys. fromJson loops over the object's
 * names, maps each one through the options table to a case, and fills local variables. label, name
 * and hint must be present and non-null. value, prefix, regex and options may be null or absent,
 * and required falls back to true. The item is built only after endObject, so a missing mandatory
 * key is reported then. toJson writes all eight keys in declaration order.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InputItemJsonAdapter(moshi: Moshi) : JsonAdapter<InputItem>() {
    /**
     * The position in this list is the case number that selectName returns in fromJson, so
     * reordering it means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "label",
        "name",
        "hint",
        "value",
        "prefix",
        "regex",
        "required",
        "options"
    )

    /**
     * One adapter serves label, name and hint, and the callers reject any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")
    /**
     * It is requested as a parameterized List of String so Moshi knows the element type, and it
     * may return null.
     */
    private val stringListAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "options"
    )

    override fun toString(): String = "GeneratedJsonAdapter(InputItem)"

    override fun fromJson(reader: JsonReader): InputItem {
        reader.beginObject()
        var label: String? = null
        var name: String? = null
        var hint: String? = null
        var value: String? = null
        var prefix: String? = null
        var regex: String? = null
        // Starts at true so that an absent required key matches the data class default, while a
        // present key overrides it.
        var required: Boolean = true
        var options: List<String>? = null
        while (reader.hasNext()) {
            // this.options is the name table, because the local options variable declared above
            // shadows the field name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "label", "label",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name",
                    reader
                )

                2 -> hint = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hint", "hint",
                    reader
                )

                // Nullable keys accept a JSON null and stay null when absent, and a repeated key
                // keeps the last value read.
                3 -> value = nullableStringAdapter.fromJson(reader)
                4 -> prefix = nullableStringAdapter.fromJson(reader)
                5 -> regex = nullableStringAdapter.fromJson(reader)
                6 -> required = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "required", "required",
                    reader
                )

                7 -> options = stringListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"label":"L","name":"n","hint":"h"} gives null for value, prefix, regex and
        // options and true for required, and leaving out hint throws here.
        return InputItem(
            label = label ?: throw missingProperty("label", "label", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            hint = hint ?: throw missingProperty("hint", "hint", reader),
            prefix = prefix,
            value = value,
            regex = regex,
            required = required,
            options = options
        )
    }

    override fun toJson(writer: JsonWriter, value: InputItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)

        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value.prefix)

        writer.name("regex")
        nullableStringAdapter.toJson(writer, value.regex)

        writer.name("required")
        booleanAdapter.toJson(writer, value.required)

        writer.name("options")
        stringListAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
