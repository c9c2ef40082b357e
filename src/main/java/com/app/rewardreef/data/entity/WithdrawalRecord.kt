/*
 * Withdrawal history entry; @Json maps server keys to Kotlin names, so withdrawAccountEmail
 * becomes account and withdrawPlatformType becomes accountType.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawalRecord(
    val date: String,
    @Json(name = "withdrawAccountEmail")
    val account: String,
    val amount: String,
    @Json(name = "withdrawPlatformType")
    val accountType: Int,
    @Json(name = "auditStatus")
    val auditStatus: Int
)
