/*
 * Holds one offer and its task group, plus three flags computed once at construction: a period
 * integral that is neither empty nor "0", a non-empty task list, and an end timestamp already
 * past.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferItem(
    @Json(name = "offerInfo")
    val offerInfo: OfferInfo,
    @Json(name = "taskInfo")
    val taskGroup: TaskGroup,
    @Json(ignore = true)
    val hasPeriodTask: Boolean = !offerInfo.periodIntegral.isNullOrEmpty() && offerInfo.periodIntegral != "0",
    @Json(ignore = true)
    val hasNormalTask: Boolean = !taskGroup.taskList.isNullOrEmpty(),
    @Json(ignore = true)
    val isPaused: Boolean = offerInfo.offerEndTimeStamp <= System.currentTimeMillis()
)
