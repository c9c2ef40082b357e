/*
 * Starts the main activity against the test backend and checks how it reacts to server answers.
 * Notices must show one at a time and have their answers sent, and a failed notice list must load
 * on the next start. The usage-access reward must be given once, the user id stored, and a
 * selected tab must request its data again. Before each test the backend is reset and the
 * RewardTracker states are set back to EmptyState. Checks poll through TestBackend.waitFor, which
 * idles the main looper while waiting.
 */
package com.app.rewardreef.notices

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import app.flow.DataPrefetchTask
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.ErrorState
import app.request.LoadingState
import app.reward.dialog.CompletedRewardDialog
import app.reward.dialog.NotificationDialog
import app.storage.PreferencesProvider
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.databinding.ActivityMainBinding
import com.app.rewardreef.databinding.DialogNotificationBinding
import com.app.rewardreef.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Paths

/** The main screen's reactions to the server's states: notices, the usage-access reward, tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenStatesTest {
    private val server get() = TestBackend.server

    @Before
    fun fresh() {
        TestBackend.reset()
        // These states live outside any activity. Without resetting them, values left by an
        // earlier test would still be present when the next main activity starts.
        RewardTracker.run { listOf(userInfoState, balanceState, offerWallState, withdrawRulesState, taskListState, noticeState, syncState, coinClaimState) }.forEach { it.value = EmptyState }
    }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Each notice dialog is added under a tag built from its informId, so a notice is found, or
     * known to be gone, by that tag.
     */
    private fun notice(main: MainActivity, id: String): NotificationDialog? =
        main.supportFragmentManager.findFragmentByTag("NotificationDialog informId = $id") as NotificationDialog?

    @Test
    fun serverNoticesShowOneAfterAnotherAndAnswersAreSent() {
        val main = startMain()
        TestBackend.waitFor { notice(main, "n1") != null }
        val first = notice(main, "n1")!!.binding as DialogNotificationBinding
        assertEquals("Welcome", first.tvDialogTitle.text.toString())
        // Without a link there is nothing to reject.
        assertFalse(first.tvReject.isShown)
        first.tvAccept.performClick()

        // Answered, the list loads again and the next notice shows; the answered one does not.
        TestBackend.waitFor { notice(main, "n2") != null }
        // readStatus shows how each answer reached the server: true after accept, false after
        // reject, null until answered.
        assertEquals(true, server.state.readStatus("n1"))
        assertNull(notice(main, "n1"))
        (notice(main, "n2")!!.binding as DialogNotificationBinding).tvReject.performClick()
        TestBackend.waitFor { notice(main, "n3") != null }
        assertEquals(false, server.state.readStatus("n2"))

        // Accepting a notice with a link opens it.
        (notice(main, "n3")!!.binding as DialogNotificationBinding).tvAccept.performClick()
        // The read status is waited on before the started activity is checked, so the answer is
        // known to have been sent.
        TestBackend.waitFor { server.state.readStatus("n3") != null }
        assertEquals(true, server.state.readStatus("n3"))
        val opened = shadowOf(RewardReefContext.instance).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://rewardreef.example/payouts/topup", opened.dataString)
    }

    @Test
    fun aFailedNoticeListLoadsOnTheNextStart() {
        // forcedCodes makes the backend answer this path with 500, so the first start leaves
        // noticeState in ErrorState. Clearing the map lets the second start load the list.
        server.state.forcedCodes[Paths.NOTIFICATION_LIST] = 500
        startMain()
        TestBackend.waitFor { RewardTracker.noticeState.value is ErrorState }
        server.state.forcedCodes.clear()
        val main = startMain()
        TestBackend.waitFor { notice(main, "n1") != null }
    }

    @Test
    fun usageAccessRewardIsGivenOnce() {
        val app = RewardReefContext.instance
        // Usage access is allowed through the app op before the activity starts, so the first
        // start already finds it granted.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = startMain()
        TestBackend.waitFor { main.supportFragmentManager.findFragmentByTag("CongratulationDialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("CongratulationDialog") as CompletedRewardDialog
        // The reward is 100 coins. The stored flag and a single app/list upload show the grant was
        // reported.
        assertEquals(100, dialog.requireArguments().getInt("coins"))
        assertTrue(PreferencesProvider.get("").preferences.getBoolean("report_permission_granted", false))
        assertEquals(1, server.state.bodies("app/list").size)

        // A later start uploads nothing more.
        val again = startMain()
        // One idle lets the second start run its queued main-thread work. After it, the dialog
        // must still be absent and app/list must still hold one upload.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("CongratulationDialog"))
        assertEquals(1, server.state.bodies("app/list").size)
    }

    @Test
    fun userIdFromTheServerIsStoredForTheSettings() {
        startMain()
        // Each poll runs DataPrefetchTask again and compares its result with the user id the
        // backend holds.
        TestBackend.waitFor { runBlocking { DataPrefetchTask().run() } == server.state.userId }
    }

    @Test
    fun selectedTabAsksAgainForItsData() {
        val main = startMain()
        // Waits until both first loads have left LoadingState, so the counts taken next are
        // baselines.
        TestBackend.waitFor { RewardTracker.withdrawRulesState.value !is LoadingState && RewardTracker.taskListState.value !is LoadingState }
        val rules = server.state.bodies("withdraw/rules").size
        val tasks = server.state.bodies("task/list").size
        val tabs = (main.binding as ActivityMainBinding).tlMain

        // Selecting tab 3 must add a withdraw/rules request and tab 1 a task/list request. Each
        // wait passes only on a request beyond its baseline.
        tabs.getTabAt(3)!!.select()
        TestBackend.waitFor { server.state.bodies("withdraw/rules").size > rules }
        tabs.getTabAt(1)!!.select()
        TestBackend.waitFor { server.state.bodies("task/list").size > tasks }
    }
}
