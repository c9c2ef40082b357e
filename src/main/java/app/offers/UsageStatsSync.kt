package app.offers

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import app.attribution.UploadCoroutine
import app.context.AppContextHolder
import app.db.tasks.MyAppDao
import app.offer.UnitStep
import app.offer.ResponseHandler
import app.offer.RewardTracker
import app.offer.UnlockRequestHandler
import app.request.NetRequestBuilder
import app.request.RequestRunner
import com.app.rewardreef.data.database.MyAppsDatabase
import com.app.rewardreef.data.entity.OfferItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Play time of the offers opened through the app (table my_apps): the time the device reports for
 * each offer's app is uploaded (postTasks), and the server pays its per-minute coins. A row is
 * marked reported once its current install and usage time are uploaded, so they are not sent twice;
 * more play time makes it due again.
 */
object UsageStatsSync {
    /** The offers the server lists as started (its task list), once loaded; null before. */
    @Volatile
    var pendingReports: List<OfferItem>? = null

    /**
     * This is a getter, so each access calls MyAppsDatabase.getInstance again instead of holding
     * one DAO.
     */
    val usageDao: MyAppDao
        get() = MyAppsDatabase.getInstance(AppContextHolder.context()).myAppDao()

    /**
     * Syncs in the background: loads the task list and adds its offers to my_apps, reads the play
     * time and uploads what is not reported yet. Returns the sync's job.
     */
    fun startSync(): Job = CoroutineScope(Dispatchers.IO).launch {
        // Cleared first, so a list left over from an earlier sync does not count as this run's
        // result.
        pendingReports = null
        // Started as a child before the load, so it is already waiting when the list arrives.
        val waiting = launch { waitForOffers() }
        RewardTracker(AppContextHolder.context()).loadTaskList()
        try {
            syncOffers()
        } finally {
            // Cancelled in finally, so the waiter never outlives the sync, even when syncOffers
            // throws.
            waiting.cancel()
        }
    }

    /**
     * Reads each row's install time and usage time since install from the device; a row whose
     * values changed is stored with them and is due again (not reported).
     */
    suspend fun refreshRewards() {
        val context = AppContextHolder.context()
        val usage = context.getSystemService(UsageStatsManager::class.java)
        val now = System.currentTimeMillis()
        val changed = loadMyApps(usageDao).mapNotNull { app ->
            val installTime = installTimeOf(context, app.packageName)
            // A missing package gives install time 0, and its usage then counts as 0 without a
            // query.
            val duration = if (installTime == 0L) {
                0L
            } else {
                // Without usage access the result is empty, so the duration falls back to 0.
                usage?.queryAndAggregateUsageStats(installTime, now)?.get(app.packageName)?.totalTimeInForeground ?: 0L
            }
            // Unchanged rows keep their reported flag; only rows with new values are written back.
            if (installTime == app.installTime && duration == app.duration) {
                null
            } else {
                app.copy(reported = false, duration = duration, installTime = installTime)
            }
        }
        if (changed.isNotEmpty()) {
            insertMyApps(usageDao, changed)
        }
    }

    /**
     * Uploads the rows that are due and whose app is installed (install time 0 is skipped), with
     * the hooks of the play-time upload; on success they are marked reported in my_apps and the
     * balance and task list refresh.
     */
    suspend fun collectUsageStats() {
        // Rows for uninstalled apps (install time 0) stay unreported but are not sent.
        val apps = loadMyApps(usageDao).filter { !it.reported && it.installTime != 0L }
        if (apps.isEmpty()) {
            return
        }
        val tracker = RewardTracker(AppContextHolder.context())
        val upload = NetRequestBuilder().apply {
            onStart(UnitStep.syncStart)
            request { UploadCoroutine.uploadTasks(apps) }
            // The reported flag is set in memory only; the rows are saved after the request
            // returns.
            onSuccess { result ->
                apps.forEach { it.reported = true }
                UnlockRequestHandler(2, tracker).invoke(result)
            }
            onError(ResponseHandler.syncError)
            onEnd(UnitStep.syncEnd)
        }
        // The filter below relies on the request having finished; after an error no row is marked,
        // so nothing is saved.
        RequestRunner.executeRequest(upload)
        val reported = apps.filter { it.reported }
        if (reported.isNotEmpty()) {
            insertMyApps(usageDao, reported)
        }
    }

    private fun installTimeOf(context: Context, packageName: String): Long =
        try {
            // firstInstallTime stays the same across app updates, so an update does not reset the
            // usage window.
            context.packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
}
