/*
 * Holds a user's required string id, decoded from JSON.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val id: String
)
