package com.app.dorsarix.data.entity

import moshi.Json
import moshi.JsonClass

/**
 * The JSON key "remainTime" becomes remainTimeInSecond; the value may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class UnlockResult(
    val offerItem: OfferItem,
    @Json(name = "remainTime")
    val remainTimeInSecond: Long?
)
