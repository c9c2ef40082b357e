/*
 * Drives the PayPal add-account dialog on a bare themed activity against the test backend. It
 * first loads the withdraw rules so the input cache holds PayPal's fields, then taps Add three
 * times: with the email empty, with a malformed email, and with a valid one. The first two taps
 * must stop at a toast with no withdraw/apply request. The valid one reaches the server, whose
 * refusal arrives as an ErrorState in the activity-scoped PaymentViewModel while the dialog stays
 * added. All checks read the request bodies the reset server records.
 */
package com.app.rewardreef.shop

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.offer.PaymentMethod
import app.offer.RewardTracker
import app.request.ErrorState
import app.reward.dialog.AddAccountDialog
import app.reward.payment.PaymentViewModel
import app.ui.offers.InputViewHolder
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.databinding.DialogAddAccountBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The add-account form's rules and the withdrawal's error paths, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddAccountFormTest {

    @Test
    fun formIsValidatedAndServerRefusalsKeepTheDialogOpen() {
        val server = TestBackend.reset()
        // The payout methods' fields come with the withdraw rules.
        RewardTracker.inputItemCache.clear()
        // Clearing the cache first means the wait below passes only once this load has filled
        // PayPal's fields, which the form then shows.
        RewardReefContext.instance.rewardTracker().loadWithdrawRules()
        TestBackend.waitFor { RewardTracker.inputItemCache[PaymentMethod.PayPal] != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Applied after setup but before the dialog inflates, so the dialog's views take the app
        // theme.
        activity.setTheme(R.style.AppTheme)
        // Rule id 1 and PayPal come back in the sent body below as ruleId 1 and platformType 1.
        val dialog = AddAccountDialog().apply { arguments = bundleOf("paymentMethod" to PaymentMethod.PayPal, "ruleId" to 1L) }
        dialog.showDialog(activity.supportFragmentManager, "AddAccountDialog")
        // Runs the dialog's fragment transaction and the form's RecyclerView layout; without this
        // the view holder at position 0 is not there yet.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.binding as DialogAddAccountBinding
        val email = (binding.rvInputForm.findViewHolderForAdapterPosition(0) as InputViewHolder).binding.actvInputArea

        // A required field left empty, then one not matching its pattern: a toast, nothing sent.
        binding.tvAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please fill in all required fields", ShadowToast.getTextOfLatestToast())
        email.setText("not-an-email")
        binding.tvAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please enter a valid paypal email", ShadowToast.getTextOfLatestToast())
        // Neither failed check sent a request.
        assertTrue(server.state.bodies("withdraw/apply").isEmpty())

        // A valid form without the coins: the server refuses, its message shows, the form stays.
        email.setText("me@example.com")
        binding.tvAdd.performClick()
        // Taken from the activity's store, so this is the instance the dialog submits through.
        val viewModel = ViewModelProvider(activity)[PaymentViewModel::class.java]
        // The request finishes off the main thread, so this polls until the refusal is stored.
        TestBackend.waitFor { viewModel.withdrawState.value is ErrorState }
        assertEquals(9001, (viewModel.withdrawState.value as ErrorState).resp.code)
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        val sent = server.state.bodies("withdraw/apply").single()
        assertEquals(1, sent.getInt("platformType"))
        assertEquals(1L, sent.getLong("ruleId"))
        assertEquals("me@example.com", sent.getJSONObject("accountInfo").getString("email"))
    }
}
