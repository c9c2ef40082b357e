/*
 * Holds a coin amount and an optional text label read from JSON.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoinClaimResult(
    val coins: Int,
    val forWhat: String?
)
