/*
 * Holds a withdrawal amount, platform type, and optional marketing info defaulting to null.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawResult(
    val amount: String,
    val platformType: Int,
    val marketingInfo: MarketingInfo? = null
)
