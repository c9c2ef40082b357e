/*
 * Opens TaskDetailActivity the way an offer card does and checks the screen against the test
 * backend. offer() asks RewardTracker to load a list by status and takes the offer from whichever
 * flow that status fills. open() routes startTaskDetail through a throwaway activity, so the real
 * intent with its extras builds the screen. Tests then read the binding, tap Play or a task's
 * claim button, and check the reports, coin entries and request bodies the backend recorded.
 */
package com.app.rewardreef.offers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.Success
import app.reward.dialog.CompletedRewardDialog
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.databinding.ItemTaskBinding
import com.app.rewardreef.ui.activity.TaskDetailActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The task detail screen as an offer card opens it: tasks and period stats, Play, claiming a task. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest {

    /**
     * Captured when the test instance is built, before setUp runs reset.
     */
    private val server = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.reset()
        // The flows are reset so that the wait in offer() cannot pass on a Success left by another
        // test.
        listOf(RewardTracker.offerWallState, RewardTracker.surveysState, RewardTracker.taskListState, RewardTracker.coinClaimState).forEach { it.value = EmptyState }
    }

    /** The server's offer [offerId] from the list of its status, as the offer tabs load it. */
    private fun offer(status: Int, offerId: Long): OfferItem {
        RewardReefContext.instance.rewardTracker().loadOfferList(status)
        // Status 2 fills surveysState; any other status fills offerWallState.
        val flow = if (status == 2) RewardTracker.surveysState else RewardTracker.offerWallState
        waitFor { flow.value is Success }
        // first throws if the loaded list has no offer with that id.
        return ((flow.value as Success).value as OfferListData).offerList.first { it.offerInfo.offerId == offerId }
    }

    private fun open(offer: OfferItem): TaskDetailActivity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDetailActivity.startTaskDetail(opener, offer)
        val intent: Intent = shadowOf(opener).nextStartedActivity
        return Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
    }

    private fun taskRow(activity: TaskDetailActivity, index: Int): ItemTaskBinding {
        val list = activity.binding.rvPbTaskList
        // measure(0, 0) passes UNSPECIFIED specs, since mode and size are both 0; the layout then
        // gives a 1080x2000 box so the rows get bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return ItemTaskBinding.bind(list.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    @Test
    fun showsTheOffersTasksAndPeriodStats() {
        // The server got 7 minutes of play (2 coins a minute), as the play-time sync sends them.
        server.state.handle("task/upload", JSONObject("""{"taskInfo": [{"offerId": 1001, "appTime": 420000, "installTime": 1}]}"""))
        val activity = open(offer(0, 1001))
        val binding = activity.binding
        assertEquals("Reef Puzzle", binding.tvAppName.text.toString())
        assertEquals(2, binding.rvPbTaskList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.clPerMinuteTask.visibility)
        // The 7 elapsed minutes and the total of 7 × 2 = 14 coins come from the upload made above.
        assertEquals(activity.getString(R.string.elapsed_time, 7L), binding.tvElapsedTime.text.toString())
        assertEquals(activity.getString(R.string.total_coin, 14), binding.tvPerMinReward.text.toString())
        assertEquals(activity.getString(R.string.continue_str), binding.tvPlay.text.toString())
    }

    @Test
    fun playOpensTheTrackingLinkWithTheUserFilledInAndReportsTheClick() {
        // Offer 1006 from the status 2 list.
        val activity = open(offer(2, 1006))
        activity.binding.llPlay.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://surveys.example/poll?uid=${RewardReefContext.instance.deviceId}", opened.dataString)
        // The click report arrives asynchronously; the wait ends once a report with action 19 is
        // recorded.
        waitFor { server.state.reports.any { it.optInt("action") == 19 } }
    }

    @Test
    fun claimingAFinishedTaskShowsTheCoinsAndRefreshesTheTasks() {
        val activity = open(offer(0, 1001))
        taskRow(activity, 0).llClaimStatus.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("congratulation_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("congratulation_dialog") as CompletedRewardDialog
        // The dialog's coins argument and the server's coin ledger for task 5011 must both show
        // 50.
        assertEquals(50, dialog.requireArguments().getInt("coins"))
        assertEquals(50, server.state.coinEntries.filter { it.reason == "task 5011" }.sumOf { it.coins })
        dialog.binding.tvGet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping tvGet must remove the dialog once the looper has run.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("congratulation_dialog"))

        // The refreshed task list rebinds the screen: the task is claimed now and can't be claimed again.
        waitFor { taskRow(activity, 0).ivClaimed.visibility == View.VISIBLE }
        taskRow(activity, 0).llClaimStatus.performClick()
        // The second tap on the claimed row must send no request, so only one task/complete body
        // exists.
        assertEquals(1, server.state.bodies("task/complete").size)
    }
}
