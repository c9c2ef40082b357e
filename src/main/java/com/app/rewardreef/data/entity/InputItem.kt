/*
 * Describes one form input: its display texts, field name, optional value, prefix, pattern and
 * choices, and whether it is required.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputItem(
    val label: String,
    val name: String,
    val hint: String,
    var value: String?,
    val prefix: String?,
    val regex: String?,
    val required: Boolean = true,
    val options: List<String>?,
)
