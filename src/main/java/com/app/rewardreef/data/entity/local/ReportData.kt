/*
 * Report payload with an Int action, optional offer ids, and a userId defaulting to the context's
 * deviceId.
 */
package com.app.rewardreef.data.entity.local

import app.context.AppContextHolder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportData(
    val action: Int,
    val offerId: Long? = null,
    val offerIds: List<Long>? = null,
    val userId: String = AppContextHolder.context().deviceId,
)
