/*
 * Maps a server notification payload with "inform"-prefixed keys; only the id must be non-null,
 * while the title, content and both URLs may be null.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerNotification(
    @Json(name = "informId")
    val id: String,
    @Json(name = "informTitle")
    val title: String?,
    @Json(name = "informContent")
    val content: String?,
    @Json(name = "iconUrl")
    val iconUrl: String?,
    @Json(name = "clickUrl")
    val clickUrl: String?
)
