/*
 * Waits for UsageStatsSync's pending report list, stores each entry as a reported MyApp, then
 * refreshes rewards and collects usage stats.
 */
package app.offers

import app.db.tasks.DatabaseTask
import androidx.room.CoroutinesRoom
import app.model.MyApp
import com.app.rewardreef.data.database.MyAppsDatabase
import kotlinx.coroutines.delay

suspend fun syncOffers() {
    // Wait until the pending reports are available
    var offerInfoList = UsageStatsSync.pendingReports
    // Polls every 100 ms with no timeout, so this suspends until the list is set or the coroutine
    // is cancelled.
    while (offerInfoList == null) {
        delay(100L)
        offerInfoList = UsageStatsSync.pendingReports
    }

    offerInfoList.forEach {
        with(UsageStatsSync.usageDao) {
            CoroutinesRoom.execute(
                database,
                true,
                DatabaseTask(this, MyApp(it.offerInfo.packageName, reported = true, offerId = it.offerInfo.offerId), 0)
            )
        }
    }

    UsageStatsSync.refreshRewards()
    UsageStatsSync.collectUsageStats()
}
