/*
 * Maps a JSON object onto TaskGroup and back, using nine keys whose names match the property
 * names. fromJson keeps one local per property and fills it as matching keys arrive, in any order.
 * Once the object ends, it calls the TaskGroup constructor and passes every argument explicitly.
 * toJson writes the nine keys in the same order as the options list. Five delegate adapters are
 * fetched from Moshi at construction, and the long and int ones each serve several properties.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TaskGroupJsonAdapter(moshi: Moshi) : JsonAdapter<TaskGroup>() {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * in fromJson; for example, surveyStatus is index 8.
     */
    private val options: Options = Options.of("taskGroupId",
        "taskList",
        "totalUseTime",
        "totalGainPoint",
        "totalPeriodPoint",
        "todayPeriodPoint",
        "claimedGainPoint",
        "reachedDailyLimit",
        "surveyStatus")

    /**
     * Used for both taskGroupId and totalUseTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "taskGroupId")

    private val taskListAdapter: JsonAdapter<List<TaskItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TaskItem::class.java),
            emptySet(), "taskList")

    /**
     * Used for all four point counts, which are non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalGainPoint")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "reachedDailyLimit")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "surveyStatus")

    override fun fromJson(reader: JsonReader): TaskGroup {
        var groupId: Long? = null
        var tasks: List<TaskItem>? = null
        // These start values copy the TaskGroup defaults (0L, 0 and false), so an absent key gives
        // the same result as the data class default even though the constructor receives every
        // argument.
        var totalUseTime = 0L
        var totalGainPoint = 0
        var totalPeriodPoint = 0
        var todayPeriodPoint = 0
        var claimedGainPoint = 0
        // An explicit JSON null for reachedDailyLimit replaces this false, because its adapter
        // accepts null.
        var reachedDailyLimit: Boolean? = false
        var surveyStatus: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // taskGroupId has no default, so a JSON null throws here and an absent key throws
                // when the object is built.
                0 -> groupId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskGroupId",
                    "taskGroupId", reader)
                1 -> tasks = taskListAdapter.fromJson(reader)
                // The non-null numeric fields reject a JSON null instead of falling back to their
                // defaults.
                2 -> totalUseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalUseTime", "totalUseTime", reader)
                3 -> totalGainPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalGainPoint", "totalGainPoint", reader)
                4 -> totalPeriodPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalPeriodPoint", "totalPeriodPoint", reader)
                5 -> todayPeriodPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "todayPeriodPoint", "todayPeriodPoint", reader)
                6 -> claimedGainPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "claimedGainPoint", "claimedGainPoint", reader)
                7 -> reachedDailyLimit = booleanAdapter.fromJson(reader)
                8 -> surveyStatus = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Any unrecognised key is consumed together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"taskGroupId":7,"reachedDailyLimit":null,"x":[1]} yields taskGroupId 7, a null
        // taskList, every count 0, a null reachedDailyLimit and a null surveyStatus.
        return TaskGroup(taskGroupId = groupId ?: throw Util.missingProperty("taskGroupId",
            "taskGroupId", reader),
            taskList = tasks,
            totalUseTime = totalUseTime,
            totalGainPoint = totalGainPoint,
            totalPeriodPoint = totalPeriodPoint,
            todayPeriodPoint = todayPeriodPoint,
            claimedGainPoint = claimedGainPoint,
            reachedDailyLimit = reachedDailyLimit,
            surveyStatus = surveyStatus)
    }

    override fun toJson(writer: JsonWriter, value_: TaskGroup?) {
        // A null TaskGroup is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskGroupId")
        longAdapter.toJson(writer, value_.taskGroupId)
        writer.name("taskList")
        taskListAdapter.toJson(writer, value_.taskList)
        writer.name("totalUseTime")
        longAdapter.toJson(writer, value_.totalUseTime)
        writer.name("totalGainPoint")
        intAdapter.toJson(writer, value_.totalGainPoint)
        writer.name("totalPeriodPoint")
        intAdapter.toJson(writer, value_.totalPeriodPoint)
        writer.name("todayPeriodPoint")
        intAdapter.toJson(writer, value_.todayPeriodPoint)
        writer.name("claimedGainPoint")
        intAdapter.toJson(writer, value_.claimedGainPoint)
        writer.name("reachedDailyLimit")
        booleanAdapter.toJson(writer, value_.reachedDailyLimit)
        writer.name("surveyStatus")
        nullableIntAdapter.toJson(writer, value_.surveyStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskGroup)"
    }
}
