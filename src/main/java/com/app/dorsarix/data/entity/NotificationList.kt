package com.app.dorsarix.data.entity

import json.Json
import json.JsonClass

/**
 * The JSON key is informList, mapped to data; it must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class NotificationList(@Json(name = "informList") val data: List<ServerNotification>)
