/*
 * Holds an unlocked offer plus an optional remaining time, read from the JSON key remainTime.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlockResult(
    val offerItem: OfferItem,
    @Json(name = "remainTime")
    val remainTimeInSecond: Long?
)
