/*
 * Error report for a failed request: its RequestInfo and stack trace, plus defaults for device id,
 * app version and SDK level.
 */
package com.app.rewardreef.data.entity.local

import app.context.AppContextHolder
import android.os.Build
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestExceptionData(
    val requestInfo: RequestInfo,
    val stackTrace: String?,
    val userId: String = AppContextHolder.context().deviceId,
    val versionName: String = AppContextHolder.context().appVersionLazy.value,
    val sdkVersion: Int = Build.VERSION.SDK_INT,
)
