package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 任务项实体类
 */
@JsonClass(generateAdapter = true)
data class TaskItem(
    @Json(name = "taskId")
    val taskId: Long,
    @Json(name = "taskType")
    val taskType: Int,
    @Json(name = "taskContent")
    val taskContent: String?,
    @Json(name = "taskIntegral")
    val taskIntegral: Int,
    @Json(name = "taskStatus")
    val taskStatus: Int = 0,
    @Json(name = "gainStatus")
    val gainStatus: Int = 0
)
