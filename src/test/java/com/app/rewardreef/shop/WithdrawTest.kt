/*
 * Covers two paths from the shop into a withdrawal. The first starts MainActivity with 1500 coins
 * and waits for the rules and balance. It taps a locked card (nothing opens) and the cheapest
 * PayPal card, fills the form and taps Add twice. It then checks that one withdraw/apply leaves,
 * the success dialog shows $1.00, the balance drops by 1000 and closing it opens the marketing
 * info. The second hosts ShopFragment2 alone and shows that its marketing button opens nothing
 * until PaymentViewModel.addAccount has supplied marketingInfo. Accepting that info opens a VIEW
 * intent.
 */
package com.app.rewardreef.shop

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.offer.PaymentMethod
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.Success
import app.reward.dialog.AddAccountDialog
import app.reward.dialog.MarketingInfoDialog
import app.reward.dialog.WithdrawalSuccessDialog
import app.reward.payment.PaymentViewModel
import app.ui.home.ShopFragment2
import app.ui.offers.InputFormAdapter
import app.ui.offers.InputViewHolder
import com.app.rewardreef.R
import com.app.rewardreef.TestBackend
import com.app.rewardreef.databinding.DialogAddAccountBinding
import com.app.rewardreef.databinding.DialogMarketingInfoBinding
import com.app.rewardreef.databinding.DialogWithdrawalSuccessBinding
import com.app.rewardreef.databinding.FragmentRedeemBinding
import com.app.rewardreef.databinding.FragmentShopBinding
import com.app.rewardreef.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A shop card opens the account form, which withdraws as the server allows; the marketing info it brings. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Test
    fun validAccountWithdrawsAndShowsTheSuccessThenTheMarketingInfo() {
        val server = TestBackend.reset()
        // 1500 covers the 1000-coin $1 withdrawal and leaves 500, which the balance check below
        // expects.
        server.state.grantCoins(1500)
        // These tracker states outlive a single test, so they are reset to EmptyState; the waits
        // below then see this run's loads, not a Success left over.
        listOf(RewardTracker.balanceState, RewardTracker.withdrawRulesState, RewardTracker.noticeState).forEach { it.value = EmptyState }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getRewardTracker().loadWithdrawRules()
        // Read after the grant, so it is the balance the header must reach.
        val coins = server.state.balance
        TestBackend.waitFor { RewardTracker.inputItemCache[PaymentMethod.PayPal] != null && RewardTracker.balanceState.value == Success(coins) }

        // The shop's cards, cheapest first: the locked method's card opens nothing, PayPal's $1 card its form.
        val page = main.shopFragment2.value.getRedeemAdapter().fragments[0]
        // Six cards must be bound before positions 0 and 2 can be tapped.
        TestBackend.waitFor { page.itemAdapter.value.itemCount == 6 }
        val cards = (page.bindingHolder.requireBinding() as FragmentRedeemBinding).rvRedeemCard
        fun tapCard(position: Int) {
            cards.scrollToPosition(position)
            // Lets the scroll bind the view holder; findViewHolderForAdapterPosition returns null
            // for an unbound position.
            shadowOf(Looper.getMainLooper()).idle()
            cards.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapCard(2)
        assertNull(main.supportFragmentManager.findFragmentByTag("AddAccountDialog"))
        tapCard(0)
        val form = main.supportFragmentManager.findFragmentByTag("AddAccountDialog") as AddAccountDialog
        val formBinding = form.binding as DialogAddAccountBinding
        // The form's adapter holds the very field list cached from the rules.
        assertEquals(RewardTracker.inputItemCache[PaymentMethod.PayPal], (formBinding.rvInputForm.adapter as InputFormAdapter).items)
        (formBinding.rvInputForm.findViewHolderForAdapterPosition(0) as InputViewHolder).binding.actvInputArea.setText("me@example.com")
        formBinding.tvAdd.performClick()
        // A second tap while the first is sent sends nothing more.
        formBinding.tvAdd.performClick()

        // The success dialog appears only after the asynchronous withdrawal returns.
        TestBackend.waitFor { main.supportFragmentManager.findFragmentByTag("WithdrawalSuccessfulDialog") != null }
        val success = main.supportFragmentManager.findFragmentByTag("WithdrawalSuccessfulDialog") as WithdrawalSuccessDialog
        assertEquals("$1.00", (success.binding as DialogWithdrawalSuccessBinding).tvRewardMoney.text.toString())
        assertFalse(form.isAdded)
        assertEquals("Your account has been saved", ShadowToast.getTextOfLatestToast())
        // One request despite two taps on Add.
        assertEquals(1, server.state.bodies("withdraw/apply").size)
        assertEquals("me@example.com", server.state.account(1)!!["email"])
        // The balance is asked for again and shows the coins spent.
        TestBackend.waitFor { RewardTracker.balanceState.value == Success(coins - 1000) }
        // The view model's withdraw state is back to EmptyState once the success has been handled.
        assertEquals(EmptyState, main.getViewModel().withdrawState.value)

        // Closing it shows the marketing info the result carried.
        (success.binding as DialogWithdrawalSuccessBinding).tvGet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = main.supportFragmentManager.findFragmentByTag("MarketingInfoDialog") as MarketingInfoDialog
        assertEquals("Enjoying RewardReef?", (info.binding as DialogMarketingInfoBinding).tvDialogTitle.text.toString())
        (info.binding as DialogMarketingInfoBinding).tvReject.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(info.isAdded)
    }

    @Test
    fun marketingButtonShowsTheLatestWithdrawalsInfo() {
        val server = TestBackend.reset()
        server.state.grantCoins(1500)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val shop = ShopFragment2()
        // commitNow creates the fragment's view at once, so its binding can be read on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        val button = (shop.bindingHolder.requireBinding() as FragmentShopBinding).ivMarketingInfo

        // Before any withdrawal there is no info: the tap is reported and opens nothing.
        button.performClick()
        // The tap sends its report (action 31) even though no info exists yet.
        TestBackend.waitFor { server.state.reports.any { it.optInt("action") == 31 } }
        assertNull(shop.childFragmentManager.findFragmentByTag("MarketingInfoDialog"))

        // A withdrawal brings the info, which the next tap shows.
        val viewModel = ViewModelProvider(activity)[PaymentViewModel::class.java]
        // Withdraws straight through the view model with an empty callback; its result is what
        // fills marketingInfo.
        viewModel.addAccount(1L, PaymentMethod.PayPal, mapOf("email" to "me@example.com")) {}
        TestBackend.waitFor { viewModel.marketingInfo != null }
        button.performClick()
        // Two reports in all: this tap's report plus the earlier one.
        TestBackend.waitFor { server.state.reports.count { it.optInt("action") == 31 } == 2 }
        val info = shop.childFragmentManager.findFragmentByTag("MarketingInfoDialog") as MarketingInfoDialog
        val binding = info.binding as DialogMarketingInfoBinding
        assertEquals("Rate now", binding.tvAccept.text.toString())

        // Accept is reported, closes the dialog and opens the link.
        binding.tvAccept.performClick()
        // Accepting sends its own report, action 32.
        TestBackend.waitFor { server.state.reports.any { it.optInt("action") == 32 } }
        assertFalse(info.isAdded)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.app.rewardreef", opened.dataString)
    }
}
