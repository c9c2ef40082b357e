/*
 * Holds one offer decoded from JSON, with each property bound to a key by @Json, two of them
 * renamed: offerDetailDesc becomes offerDetailDescription and eventIntegral becomes totalIntegral.
 * Non-null properties without a default must be present, while nullable ones may be missing or
 * null.
 */
package com.app.rewardreef.data.entity

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferInfo(
    @Json(name = "offerId") val offerId: Long,
    @Json(name = "iconLink") val iconLink: String,
    @Json(name = "isPinned") val isPinned: Int,
    @Json(name = "packageName") val packageName: String,
    @Json(name = "trackingLink") val trackingLink: String,
    @Json(name = "offerDescription") val offerDescription: String?,
    @Json(name = "offerDetailDesc") val offerDetailDescription: String?,
    @Json(name = "offerNotes") val offerNotes: String?,
    @Json(name = "eventIntegral") val totalIntegral: String?,
    @Json(name = "periodIntegral") val periodIntegral: String?,
    @Json(name = "materialLink") val materialLink: String?,
    @Json(name = "appName") val appName: String,
    @Json(name = "dailyIntegral") val dailyIntegral: Int?,
    @Json(name = "offerSurvivalTime") val offerSurvivalTime: Int?,
    @Json(name = "offerEndTimeStamp") val offerEndTimeStamp: Long = Long.MAX_VALUE,
    @Json(name = "offerType") val offerType: Int,
    @Json(name = "offerType2") val offerType2: Int?,
) {
    /** The offer's app page in the store. */
    fun gpMarket(): Uri = Uri.parse("market://details?id=$packageName")
}
