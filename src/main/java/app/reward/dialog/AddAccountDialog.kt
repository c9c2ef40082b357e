/*
 * Shows a form for adding or editing a payout account for one payment method and sends the filled
 * values to the shared PaymentViewModel. The payment method and ruleId come from fragment
 * arguments, and the form fields come from inputItemCache keyed by that method. All three are
 * resolved lazily, so a missing one throws only when it is first read. onViewCreated first wires
 * the RecyclerView, then fills it and applies edit-mode texts; an exception in either stage shows
 * an error toast, dismisses the dialog and reports the exception to Bugly.
 */
package app.reward.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.InputItem
import com.app.rewardreef.databinding.DialogAddAccountBinding
import com.tencent.bugly.crashreport.CrashReport
import app.core.BaseBindingDialogFragment
import app.offer.PaymentMethod
import app.ui.offers.InputFormAdapter
import app.offer.RewardTracker.Companion.inputItemCache
import app.reward.payment.PaymentViewModel
import app.util.ToastHelper

class AddAccountDialog : BaseBindingDialogFragment<DialogAddAccountBinding>() {
    /**
     * Scoped to the activity, so this dialog shares its PaymentViewModel instance with the screen
     * that opened it.
     */
    private val viewModel by activityViewModels<PaymentViewModel>()
    private val paymentMethod: PaymentMethod by lazy {
        // getSerializable with a class argument exists only from API 33, so older releases use the
        // untyped overload with a cast.
        val method = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("paymentMethod", PaymentMethod::class.java)
        } else {
            arguments?.getSerializable("paymentMethod") as PaymentMethod?
        }
        method ?: throw IllegalArgumentException("paymentMethod is null")
    }
    private val ruleId: Long by lazy {
        // A missing key yields -1; the exception fires only when the arguments bundle itself is
        // null.
        arguments?.getLong("ruleId", -1L)
            ?: throw IllegalArgumentException("ruleId is null")
    }
    /**
     * Throws if inputItemCache has no entry for this method; the exception is caught in onViewCreated
     * and reported.
     */
    private val inputItems: List<InputItem> by lazy {
        inputItemCache[paymentMethod] ?: throw IllegalArgumentException("inputItemList is null")
    }
    private val adapter = InputFormAdapter(listOf())
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            viewBindingDelegate.binding.rvInputForm.layoutManager =
                LinearLayoutManager(requireContext())
            viewBindingDelegate.binding.rvInputForm.adapter = adapter
        } catch (e: Exception) {
            showSetupError(e)
            return
        }

        try {
            adapter.submit(inputItems)
            // A single prefilled field is enough to switch the header, instructions and button to
            // edit wording. With no prefilled field, the add wording from the layout stays.
            for (it in inputItems) {
                if (!it.value.isNullOrEmpty()) {
                    //编辑模式
                    viewBindingDelegate.binding.tvAddYourAccount.text =
                        getString(R.string.edit_your_account)
                    viewBindingDelegate.binding.tvInstructions.text =
                        getString(R.string.edit_account_instruction)
                    viewBindingDelegate.binding.tvAdd.text =
                        getString(R.string.update)
                }
            }
            viewBindingDelegate.binding.tvAdd.setOnClickListener {
                // A required field left empty or not matching its pattern toasts and sends nothing.
                val form = try {
                    adapter.collectValues()
                } catch (e: IllegalArgumentException) {
                    return@setOnClickListener
                }
                // finish is a callback handed to addAccount, so the dialog closes and the success
                // toast shows only when the view model invokes it.
                viewModel.addAccount(ruleId, paymentMethod, form, finish = {

                    dismiss()

                    ToastHelper.showRes(R.string.good_act_submit)


                })
            }
        } catch (e: Exception) {
            showSetupError(e)
        }
    }

    private fun showSetupError(e: Exception) {
        ToastHelper.showRes(R.string.app_error_tip_jq)
        dismissIfShown()
        CrashReport.postCatchedException(e)
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }

}
