/*
 * Carries a titled message with a link and the texts for its accept and reject choices.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingInfo(
    val title: String,
    val content: String,
    val url: String,
    val acceptText: String,
    val rejectText: String
)
