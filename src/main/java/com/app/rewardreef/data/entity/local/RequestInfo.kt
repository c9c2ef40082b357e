/*
 * Request snapshot with url, method, headers and body; responseBody and responseTime are nullable
 * vars that start as null.
 */
package com.app.rewardreef.data.entity.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestInfo(
    val url: String,
    val method: String,
    val headers: String,
    val requestBody: String?,
    val requestTime: Long,
    var responseBody: String? = null,
    var responseTime: Long? = null
)
