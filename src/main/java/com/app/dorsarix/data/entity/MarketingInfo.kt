package com.app.dorsarix.data.entity

import json.JsonClass

/**
 * Every field is required and non-null; missing or null values fail parsing.
 */
@JsonClass(generateAdapter = true)
data class MarketingInfo(
    val title: String,
    val content: String,
    val url: String,
    val acceptText: String,
    val rejectText: String
)
