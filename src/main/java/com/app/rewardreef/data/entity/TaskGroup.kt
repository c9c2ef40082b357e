package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 任务组实体类
 */
@JsonClass(generateAdapter = true)
data class TaskGroup(
    @Json(name = "taskGroupId")
    val taskGroupId: Long,
    @Json(name = "taskList")
    val taskList: List<TaskItem>?,
    @Json(name = "totalUseTime")
    val totalUseTime: Long = 0L,
    @Json(name = "totalGainPoint")
    val totalGainPoint: Int = 0,
    @Json(name = "totalPeriodPoint")
    val totalPeriodPoint: Int = 0,
    @Json(name = "todayPeriodPoint")
    val todayPeriodPoint: Int = 0,
    @Json(name = "claimedGainPoint")
    val claimedGainPoint: Int = 0,
    @Json(name = "reachedDailyLimit")
    val reachedDailyLimit: Boolean? = false,
    @Json(name = "surveyStatus")
    val surveyStatus: Int?
)
