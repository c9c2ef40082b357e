/*
 * Uploads a report body through DataReporter.dataApi and, only when the upload returns without
 * throwing, logs an AppsFlyer event named from data.action. Exceptions from either step are
 * printed and not rethrown to the caller.
 */
package app.request

import app.context.AppContextHolder

import com.app.rewardreef.data.entity.local.ReportData
import com.appsflyer.AppsFlyerLib

import okhttp3.RequestBody

object EventReportSender {

    suspend fun reportEvent(body: RequestBody, data: ReportData) {
        // The try expression yields true only when uploadReport completes, and that value gates
        // the analytics step.
        if (try {
                DataReporter.dataApi.uploadReport(body)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }) {
            try {
                AppsFlyerLib.getInstance().logEvent(
                    AppContextHolder.context(), when (data.action) {
                        8, 10 -> "Tpaucl"
                        9 -> "Tpausu"
                        7 -> "Tpauim"
                        11 -> "Tpolim"
                        21 -> "Tpiocl"
                        12 -> "Tpofcl"
                        23 -> "Tpwtfi"
                        24 -> "Tpwtco"
                        27 -> "Tpnbcl"
                        28 -> "Tpnoim"
                        19 -> "Tpmpcl"
                        20 -> "Tpwdim"
                        14 -> "Tptlco"
                        15 -> "Tptlcl"
                        13 -> "Tptlim"
                        16 -> "Tpmaim"
                        else -> {
                            "UNKNOWN"
                        }
                    }, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
