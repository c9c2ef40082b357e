package com.app.rewardreef.shop

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.core.view.isVisible
import app.offer.PaymentMethod
import app.offers.loadMyApps
import app.reward.dialog.UnlockPaypalDialog
import app.ui.offers.RedeemCardViewHolder
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.data.database.MyAppsDatabase
import com.app.rewardreef.databinding.DialogUnlockPaypalBinding
import com.app.rewardreef.databinding.FragmentRedeemBinding
import com.app.rewardreef.start.StartTestSupport
import com.app.rewardreef.start.StartTestSupport.follow
import com.app.rewardreef.start.StartTestSupport.idleFor
import com.app.rewardreef.start.StartTestSupport.splash
import com.app.rewardreef.ui.activity.OfferDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A locked payout method: the unlock dialog names each required offer until it is played through the app. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    @Test
    fun theUnlockDialogLeadsToEachRequiredOfferUntilTheMethodUnlocks() {
        val server = StartTestSupport.reset()
        val app = RewardReefContext.instance
        // Both apps the top-up method requires are on the device, never started through the app.
        for (pkg in listOf("com.example.tiderunner", "com.example.shellsaga")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                // Installed one minute ago, and neither app has a row in my_apps yet.
                firstInstallTime = System.currentTimeMillis() - 60_000
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            })
        }
        val main = follow(splash()).get()
        val tabs = main.binding.tlMain
        val shop = main.shopFragment2.value
        fun dialog() = shop.childFragmentManager.findFragmentByTag("UnlockPaypalDialog") as UnlockPaypalDialog?
        fun named() = JSONObject(dialog()!!.requireArguments().getString("unlockResult")!!)
            .getJSONObject("offerItem").getJSONObject("offerInfo").getLong("offerId")
        fun openShop() {
            // Going through tab 0 makes selecting the shop a new selection, so it loads again even
            // if it was already showing.
            tabs.getTabAt(0)!!.select()
            tabs.getTabAt(3)!!.select()
            waitFor { dialog() != null }
        }

        // Opening the shop shows the first required offer; the countdown closes the dialog.
        openShop()
        assertEquals(1004L, named())
        // After 1 s of a 30-minute countdown, the text reads 29 minutes and some seconds.
        idleFor(1_000)
        assertTrue((dialog()!!.binding as DialogUnlockPaypalBinding).tvInstructions2.text.startsWith("Offer expires in 29:"))
        // 1_800_000 ms is the full 30 minutes.
        idleFor(1_800_000)
        assertEquals(null, dialog())

        openShop()
        (dialog()!!.binding as DialogUnlockPaypalBinding).tvNotNow.performClick()
        idleFor(0)
        assertEquals(null, dialog())

        // Install now opens the offer detail, whose Play keeps the offer in my_apps; the play-time
        // sync (the my-apps tab) uploads it.
        fun playFromTheDialog(offerId: Long) {
            assertEquals(offerId, named())
            (dialog()!!.binding as DialogUnlockPaypalBinding).tvInstallNow.performClick()
            waitFor { server.state.reports.any { it.optInt("action") == 34 && it.optLong("offerId") == offerId } }
            val detail = Robolectric.buildActivity(OfferDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            detail.binding.llPlay.performClick()
            val dao = MyAppsDatabase.getInstance(app).myAppDao()
            // The database is read off the main thread. The loop runs until Play has added the
            // row.
            waitFor { runBlocking(Dispatchers.IO) { loadMyApps(dao).any { it.offerId == offerId } } }
            // Tab 1 is the my-apps tab, and selecting it starts the play-time sync.
            tabs.getTabAt(0)!!.select()
            tabs.getTabAt(1)!!.select()
            // Waits for an upload whose first task is this offer.
            waitFor { server.state.bodies("task/upload").any { it.getJSONArray("taskInfo").getJSONObject(0).getLong("offerId") == offerId } }
        }
        openShop()
        playFromTheDialog(1004L)
        // The sync's result loads the rules again, which name the next required offer.
        waitFor { dialog() != null }
        playFromTheDialog(1003L)

        // The shop's next load shows the method unlocked.
        tabs.getTabAt(0)!!.select()
        tabs.getTabAt(3)!!.select()
        val page = shop.getRedeemAdapter().fragments[0]
        waitFor { page.itemAdapter.value.items.single { it.paymentMethod == PaymentMethod.MobileTopUp }.isUnlocked }
        // The cards, cheapest first: the top-up card is the third, its money with the symbol.
        val list = (page.bindingHolder.requireBinding() as FragmentRedeemBinding).rvRedeemCard
        // Only rows that are bound have a view holder, so the card is scrolled into view first.
        list.scrollToPosition(2)
        idleFor(0)
        val card = (list.findViewHolderForAdapterPosition(2) as RedeemCardViewHolder).binding
        assertEquals("$3.00", card.tvRedeemMoney.text.toString())
        assertFalse(card.ivLock.isVisible)
    }
}
