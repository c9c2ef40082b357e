/*
 * Holds an offer list response: a required executeClick flag plus the parsed OfferItem entries.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferListData(
    @Json(name = "executeClick")
    val executeClick: Boolean,
    @Json(name = "offerList")
    val offerList: List<OfferItem>
)
