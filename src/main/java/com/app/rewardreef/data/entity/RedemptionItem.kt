package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

/**
 * @param amount amount
 * @param integral integral required
 * @param availableTimes available times
 */
@JsonClass(generateAdapter = true)
data class RedemptionItem(
    val amount: Double,
    val integral: Int,
    val totalTimes: Int? = null,
    val availableTimes: Int? = totalTimes,
)
