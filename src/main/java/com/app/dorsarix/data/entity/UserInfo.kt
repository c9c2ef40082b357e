package com.app.dorsarix.data.entity

import moshi.JsonClass

/**
 * The only field, id, is required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val id: String
)
