/*
 * Wraps a list of server notifications read from the informList JSON key.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationList(@Json(name = "informList") val data: List<ServerNotification>)
