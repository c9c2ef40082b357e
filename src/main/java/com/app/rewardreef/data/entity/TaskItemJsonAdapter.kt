/*
 * Reads and writes TaskItem objects as JSON with Moshi, mapping six object keys to the
 * constructor's properties. fromJson walks the keys once and skips unknown ones. It also tracks in
 * a bit mask whether taskStatus and gainStatus appeared. When both appeared, it calls the
 * constructor directly; otherwise it uses a reflectively found defaults constructor cached for
 * later calls.
 */
package com.app.rewardreef.data.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskItemJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItem>() {
    /**
     * Key order matters: selectName returns the index into this list, and the when branches in
     * fromJson switch on that index.
     */
    private val options: Options = Options.of("taskId", "taskType", "taskContent", "taskIntegral", "taskStatus", "gainStatus")
    private val taskIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "taskId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "taskType")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskContent")

    /**
     * Filled the first time fromJson needs the defaults constructor; volatile so other threads see
     * the stored lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<TaskItem>? = null

    override fun fromJson(reader: JsonReader): TaskItem {
        reader.beginObject()
        var taskId: Long? = null
        var taskType: Int? = null
        var taskContent: String? = null
        var taskIntegral: Int? = null
        // These 0 values are only placeholders: if the key is absent, its mask bit stays set and
        // the defaults constructor is told to ignore the 0.
        var taskStatus = 0
        var gainStatus = 0
        // Cleared bits mark defaulted properties that were present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown key's name and value are consumed together, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails here; a missing key fails later, after
                // endObject; taskContent alone accepts null.
                0 -> taskId = taskIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                1 -> taskType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType", "taskType", reader)
                2 -> taskContent = stringAdapter.fromJson(reader)
                3 -> taskIntegral = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskIntegral", "taskIntegral", reader)
                4 -> {
                    taskStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskStatus", "taskStatus", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    gainStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gainStatus", "gainStatus", reader)
                    mask = mask and 0x20.inv()
                }
                else -> {}
            }

        }
        reader.endObject()
        // -49 is -1 with bits 0x10 and 0x20 cleared, meaning both keys were read; if only
        // taskStatus came, mask is -17 and the reflective branch runs.
        return if (mask == -49) {
            TaskItem(
                taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
                taskType = taskType ?: throw Util.missingProperty("taskType", "taskType", reader),
                taskContent = taskContent,
                taskIntegral = taskIntegral ?: throw Util.missingProperty("taskIntegral", "taskIntegral", reader),
                taskStatus = taskStatus,
                gainStatus = gainStatus
            )
        } else {
            // The signature is the six properties, then the Int mask, then the marker type; a
            // missing match throws NoSuchMethodException.
            val localConstructor: Constructor<TaskItem> = cachedConstructor ?: TaskItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // Required fields are still checked here; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(taskId ?: throw Util.missingProperty("taskId", "taskId", reader), taskType ?: throw Util.missingProperty("taskType", "taskType", reader), taskContent, taskIntegral ?: throw Util.missingProperty("taskIntegral", "taskIntegral", reader), taskStatus, gainStatus, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TaskItem?) {
        // Null is rejected rather than written; nullSafe() wrapping handles null before this is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("taskId")
        taskIdAdapter.toJson(writer, value.taskId)
        writer.name("taskType")
        intAdapter.toJson(writer, value.taskType)
        writer.name("taskContent")
        stringAdapter.toJson(writer, value.taskContent)
        writer.name("taskIntegral")
        intAdapter.toJson(writer, value.taskIntegral)
        writer.name("taskStatus")
        intAdapter.toJson(writer, value.taskStatus)
        writer.name("gainStatus")
        intAdapter.toJson(writer, value.gainStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskItem)"
    }
}
