package com.app.rewardreef.shop

import android.os.Looper
import androidx.core.os.bundleOf
import app.offer.PaymentMethod
import app.offer.RewardTracker
import app.request.EmptyState
import app.request.Success
import app.reward.dialog.AddAccountDialog
import app.reward.dialog.MarketingInfoDialog
import app.reward.dialog.WithdrawalSuccessDialog
import app.ui.offers.InputViewHolder
import com.app.rewardreef.TestBackend
import com.app.rewardreef.databinding.DialogAddAccountBinding
import com.app.rewardreef.databinding.DialogMarketingInfoBinding
import com.app.rewardreef.databinding.DialogWithdrawalSuccessBinding
import com.app.rewardreef.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding a payout account on the main screen withdraws, as the server allows. */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Test
    fun validAccountWithdrawsAndShowsTheSuccessThenTheMarketingInfo() {
        val server = TestBackend.reset()
        server.state.grantCoins(1500)
        listOf(RewardTracker.flowD, RewardTracker.flowI, RewardTracker.flowK).forEach { it.value = EmptyState }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getTaskManager().postSyncEvent()
        val coins = server.state.balance
        TestBackend.waitFor { RewardTracker.offerCache[PaymentMethod.PayPal] != null && RewardTracker.flowD.value == Success(coins) }

        val form = AddAccountDialog().apply { arguments = bundleOf("paymentMethod" to PaymentMethod.PayPal, "ruleId" to 1L) }
        form.showDialog(main.supportFragmentManager, "AddAccountDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val formBinding = form.binding as DialogAddAccountBinding
        (formBinding.rvInputForm.findViewHolderForAdapterPosition(0) as InputViewHolder).binding.actvInputArea.setText("me@example.com")
        formBinding.tvAdd.performClick()
        // A second tap while the first is sent sends nothing more.
        formBinding.tvAdd.performClick()

        TestBackend.waitFor { main.supportFragmentManager.findFragmentByTag("WithdrawalSuccessfulDialog") != null }
        val success = main.supportFragmentManager.findFragmentByTag("WithdrawalSuccessfulDialog") as WithdrawalSuccessDialog
        assertEquals("$1.00", (success.binding as DialogWithdrawalSuccessBinding).tvRewardMoney.text.toString())
        assertFalse(form.isAdded)
        assertEquals("Your account has been saved", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.state.bodies("withdraw/apply").size)
        assertEquals("me@example.com", server.state.account(1)!!["email"])
        // The balance is asked for again and shows the coins spent.
        TestBackend.waitFor { RewardTracker.flowD.value == Success(coins - 1000) }
        assertEquals(EmptyState, main.getViewModel().withdrawState.value)

        // Closing it shows the marketing info the result carried.
        (success.binding as DialogWithdrawalSuccessBinding).tvGet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = main.supportFragmentManager.findFragmentByTag("MarketingInfoDialog") as MarketingInfoDialog
        assertEquals("Enjoying RewardReef?", (info.binding as DialogMarketingInfoBinding).tvDialogTitle.text.toString())
    }
}
