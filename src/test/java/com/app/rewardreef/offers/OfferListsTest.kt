/*
 * Drives the main screen under Robolectric against the test backend and checks the offer lists
 * each tab builds from RewardTracker's state flows. Each test starts MainActivity, waits until the
 * relevant flow holds Success, then lays out the RecyclerView at a fixed size so its view holders
 * exist and can be inspected or clicked. Clicks are checked through the next started activity,
 * whose offerItem extra is parsed back with Moshi. setUp resets the backend and puts the four list
 * flows back to EmptyState, because these flows are shared static state that would otherwise carry
 * one test's data into the next.
 */
package com.app.rewardreef.offers

import android.os.Looper
import android.view.View
import com.app.rewardreef.data.entity.OfferListData
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.flow.MainTab
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.Success
import app.ui.home.MenuFragment
import app.ui.home.OffersFragment
import app.ui.home.OffersSurveysFragment
import app.ui.offers.AppOfferViewHolder
import app.ui.offers.DiscoverHeaderHolder
import app.ui.offers.TaskOfferHolder
import com.app.rewardreef.R
import com.app.rewardreef.databinding.ViewEmptyDefaultBinding
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.SettingsActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offer lists of the main screen's tabs, filled from the server, and a card opening its task detail. */
@RunWith(RobolectricTestRunner::class)
class OfferListsTest {

    @Before
    fun setUp() {
        TestBackend.reset()
        // Resetting matters because the waits below only check for Success; a Success left over
        // from an earlier test would let them pass before this test's data arrives.
        listOf(RewardTracker.offerWallState, RewardTracker.taskOffersState, RewardTracker.surveysState, RewardTracker.taskListState).forEach { it.value = EmptyState }
    }

    /**
     * Measures and lays out the list at 1080x4000 pixels with EXACTLY specs so the adapter binds
     * its visible rows; findViewHolderForAdapterPosition gives null for a position that was not
     * laid out, and the !! then fails the test.
     */
    private fun holderAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Switches to the offers tab and waits for taskOffersState to hold Success, then looks up the
     * OffersFragment among the child fragments of the tab at index 2; first throws if none is
     * attached.
     */
    private fun loadedOffersPage(main: MainActivity): OffersFragment {
        main.selectTab(MainTab.OFFERS)
        waitFor { RewardTracker.taskOffersState.value is Success }
        return (main.fragments[2] as OffersSurveysFragment).childFragmentManager.fragments.first { it is OffersFragment } as OffersFragment
    }

    /**
     * Each call takes the next started activity from the shadow and so sees a later start than the
     * previous call; it asserts the target is TaskDetailActivity and decodes the offerItem JSON
     * extra into an OfferItem.
     */
    private fun openedOffer(main: MainActivity): OfferItem {
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, started.component!!.className)
        return Moshi.Builder().build().adapter(OfferItem::class.java).fromJson(started.getStringExtra("offerItem")!!)!!
    }

    @Test
    fun discoverShowsPinnedOffersInTheCarouselAndTheOthersAsCards() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { RewardTracker.offerWallState.value is Success }
        val list = (main.fragments[0] as MenuFragment).bindingHolder.requireBinding().rvAllOffers
        // Two items: position 0 is the header whose carousel must hold only offer 1001, and
        // position 1 is the card for 1002.
        assertEquals(2, list.adapter!!.itemCount)
        val header = holderAt(list, 0) as DiscoverHeaderHolder
        assertEquals(listOf(1001L), header.topGamesAdapter.items.map { it.offerInfo.offerId })

        (holderAt(list, 1) as AppOfferViewHolder).binding.llPlayAndEarn.performClick()
        assertEquals(1002L, openedOffer(main).offerInfo.offerId)

        // The gear opens the settings.
        (main.fragments[0] as MenuFragment).bindingHolder.requireBinding().ivSetting.performClick()
        // openedOffer already took the task detail start, so this reads the start made by the gear
        // tap.
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun taskOfferCardsShowTheirProgressAndOpenTheTaskDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offersTab = main.fragments[2] as OffersSurveysFragment
        main.selectTab(MainTab.OFFERS)
        waitFor { RewardTracker.taskOffersState.value is Success }
        // Runs the work posted to the main looper so the page's adapter holds the Success data
        // before its items are read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = offersTab.childFragmentManager.fragments.first { it is OffersFragment } as OffersFragment
        val list = page.bindingHolder.requireBinding().rvContent
        assertEquals(listOf(1003L, 1004L), page.offerAdapter.items.map { it.offerInfo.offerId })
        val card = holderAt(list, 0) as TaskOfferHolder
        assertEquals("Shell Saga", card.binding.tvAppName.text.toString())

        card.binding.root.performClick()
        assertEquals(1003L, openedOffer(main).offerInfo.offerId)
    }

    @Test
    fun aCardCountsDownToTheOffersEndAndTheEndedOfferLeavesTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = loadedOffersPage(main)
        // Rebuilds the first offer with an end time 3 s ahead and republishes the list, so the
        // page rebinds with an offer that expires during the test.
        val offers = ((RewardTracker.taskOffersState.value as Success).value as OfferListData).offerList
        val ending = offers[0].copy(offerInfo = offers[0].offerInfo.copy(offerEndTimeStamp = System.currentTimeMillis() + 3_000))
        RewardTracker.taskOffersState.value = Success(OfferListData(false, listOf(ending, offers[1])))
        shadowOf(Looper.getMainLooper()).idle()
        val card = holderAt(page.bindingHolder.requireBinding().rvContent, 0) as TaskOfferHolder
        // Advancing the looper clock by 1 s lets the countdown tick with about 2 s left, so its
        // text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(card.binding.tvCountdown.text.isNotEmpty())

        // A further 3 s brings the total to 4 s, past the 3 s end, so the ended offer 1003 is
        // dropped and only 1004 stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(1004L), page.offerAdapter.items.map { it.offerInfo.offerId })
    }

    @Test
    fun anEmptyListShowsTheEmptyView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = loadedOffersPage(main)
        // An empty Success list must make the page show a single empty-state row at position 0,
        // which is bound below through ViewEmptyDefaultBinding.
        RewardTracker.taskOffersState.value = Success(OfferListData(false, listOf()))
        shadowOf(Looper.getMainLooper()).idle()
        val empty = ViewEmptyDefaultBinding.bind(holderAt(page.bindingHolder.requireBinding().rvContent, 0).itemView)
        assertEquals(main.getString(R.string.no_offers_found), empty.tvEmptyContent.text.toString())
    }
}
