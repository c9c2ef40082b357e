/*
 * Checks the play-time upload rules of UsageStatsSync end to end. Tests seed my_apps rows, install
 * packages with a fixed install time one day back, feed foreground time to the shadow
 * UsageStatsManager, run a sync, and read back what the server recorded. uploads() turns each task
 * upload body into a set of (offerId, appTime, installTime) triples, earned() gives the balance
 * change since setUp, and rows() maps my_apps by offerId. setUp resets the backend, the shared
 * RewardTracker flows and the table, so each test starts with no uploads and no rows.
 */
package com.app.rewardreef.offers

import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.model.MyApp
import app.offer.RewardTracker
import app.offers.UsageStatsSync
import app.offers.loadMyApps
import app.request.EmptyState
import app.request.ErrorState
import app.request.Success
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.data.database.MyAppsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import stubs.backend.Paths

/**
 * The play-time upload against the backend stand-in: which rows of my_apps are sent (installed,
 * not yet reported, or with more play time since), which are skipped, and what the server pays.
 */
@RunWith(RobolectricTestRunner::class)
class PlayTimeRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as RewardReefContext
    private val server get() = TestBackend.server
    private val dao get() = MyAppsDatabase.getInstance(app).myAppDao()
    /**
     * One day before the test starts; it is used both as the package's firstInstallTime and as the
     * start of the usage stats, so every upload is expected to carry this exact value.
     */
    private val installTime = System.currentTimeMillis() - 86_400_000L
    /**
     * The balance right after reset, which earned() subtracts so the checks do not depend on the
     * seed balance.
     */
    private var startBalance = 0

    @Before
    fun setUp() {
        startBalance = TestBackend.reset().state.balance
        RewardTracker.balanceState.value = EmptyState
        RewardTracker.taskListState.value = EmptyState
        RewardTracker.syncState.value = EmptyState
        runBlocking(Dispatchers.IO) { MyAppsDatabase.getInstance(app).clearAllTables() }
    }

    private fun install(pkg: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            firstInstallTime = installTime
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
    }

    /** The device reports [minutes] in the foreground for [pkg] since its install. */
    private fun played(pkg: String, minutes: Long) {
        // Minutes become milliseconds here: 12 minutes is 720_000 ms, the appTime later expected
        // in the upload.
        val stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(pkg)
            .setFirstTimeStamp(installTime)
            .setLastTimeStamp(System.currentTimeMillis())
            .setTotalTimeInForeground(minutes * 60_000L)
            .build()
        // Stats are added under INTERVAL_BEST; ShadowUsageStatsManager.reset clears them between
        // syncs.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST, stats)
    }

    /**
     * Inserts the rows as if the offers had been opened; runBlocking waits for each insert.
     */
    private fun opened(vararg apps: MyApp) = runBlocking { apps.forEach { dao.insert(it) } }

    private fun sync() {
        // withTimeout throws after 20 s if the sync job hangs, which fails the test; the idle
        // afterwards runs any main-thread work the sync posted.
        runBlocking { withTimeout(20_000) { UsageStatsSync.startSync().join() } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun earned() = server.state.balance - startBalance

    /** Each task/upload the server got, as its set of (offerId, appTime, installTime). */
    private fun uploads(): List<Set<Triple<Long, Long, Long>>> =
        server.state.bodies(Paths.TASK_UPLOAD).map { body ->
            val list = body.getJSONArray("taskInfo")
            (0 until list.length()).map { i ->
                val task = list.getJSONObject(i)
                Triple(task.getLong("offerId"), task.getLong("appTime"), task.getLong("installTime"))
            }.toSet()
        }

    private fun rows(): Map<Long, MyApp> = runBlocking { loadMyApps(dao) }.associateBy { it.offerId }

    @Test
    fun installedOffersUploadTheirPlayTimeOnceAndTheBalanceRefreshes() {
        opened(MyApp("com.example.reefpuzzle", 1001), MyApp("com.example.shellsaga", 1003), MyApp("com.example.tiderunner", 1004))
        install("com.example.reefpuzzle")
        install("com.example.shellsaga")
        played("com.example.reefpuzzle", 12)
        played("com.example.shellsaga", 5)
        // Not installed: its install time is 0, so it is not sent whatever the device reports.
        played("com.example.tiderunner", 30)

        sync()

        // Exactly one upload with both installed rows, and none for 1004.
        assertEquals(listOf(setOf(Triple(1001L, 720_000L, installTime), Triple(1003L, 300_000L, installTime))), uploads())
        // 2 coins a minute for 1001, 3 for 1003.
        assertEquals(39, earned())
        val rows = rows()
        // reported becomes true only for the rows that were sent; 1004 stays false.
        assertEquals(listOf(true, true, false), listOf(1001L, 1003L, 1004L).map { rows.getValue(it).reported })
        // The row keeps the appTime that was sent, 720_000 ms.
        assertEquals(720_000L, rows.getValue(1001).duration)
        // The balance refresh brings the new total to the screens.
        runBlocking { withTimeout(10_000) { RewardTracker.balanceState.first { it == Success(startBalance + 39) } } }

        // A second sync with unchanged play time must send nothing: still one upload and no new
        // coins.
        sync()

        assertEquals(1, uploads().size)
        assertEquals(39, earned())
    }

    @Test
    fun morePlayTimeMakesOnlyThatRowDueAgain() {
        opened(MyApp("com.example.reefpuzzle", 1001), MyApp("com.example.shellsaga", 1003))
        install("com.example.reefpuzzle")
        install("com.example.shellsaga")
        played("com.example.reefpuzzle", 12)
        played("com.example.shellsaga", 5)
        sync()

        // Clears the earlier stats so the new figures replace them rather than adding a second
        // entry.
        ShadowUsageStatsManager.reset()
        played("com.example.reefpuzzle", 15)
        played("com.example.shellsaga", 5)
        sync()

        // Only 1001 goes out, now with 15 minutes = 900_000 ms; 1003's unchanged 5 minutes are
        // skipped.
        assertEquals(setOf(Triple(1001L, 900_000L, installTime)), uploads().last())
        // The 3 extra minutes pay 3 × 2 = 6 on top of the first 39.
        assertEquals(39 + 3 * 2, earned())
        assertEquals(true, rows().getValue(1001).reported)
    }

    @Test
    fun aFailedUploadLeavesTheRowsDue() {
        opened(MyApp("com.example.reefpuzzle", 1001))
        install("com.example.reefpuzzle")
        played("com.example.reefpuzzle", 12)
        // Every task upload is answered with 500 until the forced code is cleared.
        server.state.forcedCodes[Paths.TASK_UPLOAD] = 500

        sync()

        assertEquals(false, rows().getValue(1001).reported)
        assertEquals(true, RewardTracker.syncState.value is ErrorState)

        // Once the forced code is gone, the same row goes out with its 12 minutes, paying 12 × 2 =
        // 24.
        server.state.forcedCodes.clear()
        sync()

        assertEquals(setOf(Triple(1001L, 720_000L, installTime)), uploads().last())
        assertEquals(24, earned())
        assertEquals(true, rows().getValue(1001).reported)
    }

    @Test
    fun offersTheServerListsAsStartedJoinTheTable() {
        // The seed's started offers are 1001 and 1002; only 1001's app is on the device.
        install("com.example.reefpuzzle")
        played("com.example.reefpuzzle", 12)

        sync()

        // Both started offers join my_apps, even 1002 whose app is absent; only 1001 is uploaded,
        // and it earns 12 × 2 = 24.
        assertTrue(rows().keys.containsAll(setOf(1001L, 1002L)))
        assertEquals(listOf(setOf(Triple(1001L, 720_000L, installTime))), uploads())
        assertEquals(24, earned())
    }
}
