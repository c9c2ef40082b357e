package app.flow

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.app.rewardreef.databinding.ActivityMainBinding
import com.app.rewardreef.ui.activity.BrowserActivity
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.OfferDetailActivity
import com.app.rewardreef.ui.activity.SettingsActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import app.callback.PermissionCallback
import permission.PermissionRequestBuilder
import app.reward.dialog.AddAccountDialog
import app.reward.dialog.BannedDialog
import app.reward.dialog.PermissionNeededDialog
import app.reward.dialog.UnsupportedAreaDialog
import app.reward.dialog.VpnDetectedDialog
import app.reward.dialog.WithdrawalSuccessDialog
import app.reward.method.PaymentMethod
import app.reward.payment.PaymentRequest
import app.reward.payment.PaymentViewModel
import app.request.LoadingState
import app.request.RequestRunner
import app.request.ServiceLazyHolder
import app.ui.home.MenuFragment
import app.ui.home.ShopFragment2
import app.ui.input.AutoCompleteController
import app.ui.input.InputController
import app.ui.input.PasswordToggle
import java.util.Objects

/**
 * One listener class serves many click targets; kind picks the branch and target must be the
 * matching type for that branch, or the cast throws ClassCastException.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BrowserActivity).onBackPressed()
            1 -> {
                val activity = target as MainActivity
                val binding = activity.bindingHolder.requireBinding() as ActivityMainBinding
                // A tap on the shop tab while the shop page is already showing reloads the data;
                // from any other tab it switches to the shop instead.
                if (activity.fragments[binding.tlMain.selectedTabPosition] is ShopFragment2) {
                    activity.mainViewModel().refresh()
                } else {
                    activity.selectTab(MainTab.SHOP)
                }
            }
            2 -> (target as OfferDetailActivity).onBackPressed()
            3 -> (target as TaskDetailActivity).onBackPressed()
            4 -> (target as BannedDialog).dismissIfShown()
            5 -> {
                val dialog = target as PermissionNeededDialog
                ServiceLazyHolder.trackAction(8)
                val builder = PermissionRequestBuilder(dialog.activity)
                // The cast assumes the builder exposes a mutable ArrayList; the contains check
                // keeps the usage-stats permission from being listed twice.
                val permissions = builder.permissions as ArrayList<String>
                if (!permissions.contains("android.permission.PACKAGE_USAGE_STATS")) {
                    permissions.add("android.permission.PACKAGE_USAGE_STATS")
                }
                builder.request(PermissionCallback(13, dialog))
            }
            6 -> (target as WithdrawalSuccessDialog).dismissIfShown()
            7 -> {
                val dialog = target as AddAccountDialog
                val formData: LinkedHashMap<*, *>
                // If the form data cannot be collected, the click is dropped and the dialog stays
                // open so the user can correct the input.
                try {
                    val binding = dialog.adapter
                    formData = binding.collectFormData()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return
                }
                val method = dialog.paymentMethod.value as PaymentMethod?
                Objects.toString(method)
                val ruleId = (dialog.ruleId.value as Number).toLong()
                Objects.toString(formData)
                // The payment request is only started while the dialog is still attached to an
                // activity; otherwise nothing happens and the dialog is not dismissed.
                val valid = dialog.isAdded && dialog.activity != null
                if (valid) {
                    val viewModel = dialog.viewModel.value as PaymentViewModel
                        // The value is cast without a nullable type, so a missing payment method
                        // throws here, unlike the nullable read above.
                        val paymentMethod = dialog.paymentMethod.value as PaymentMethod
                    val ruleId2 = (dialog.ruleId.value as Number).toLong()
                    var stop = false
                    // A request already in LoadingState blocks a second submission, so repeated
                    // taps do not send the same payment twice.
                    run {
                            val cur_state = viewModel.requestState.currentValue()
                            if (cur_state is LoadingState) stop = true
                    }
                    if (!stop)
                        RequestRunner.launch(viewModel, PaymentRequest(viewModel, formData, paymentMethod, ruleId2))
                    // The dialog closes after a valid click even when the submission was skipped
                    // because one was already in flight.
                    dialog.dismissIfShown()
                }
            }
            8 -> (target as UnsupportedAreaDialog).dismissIfShown()
            9 -> (target as VpnDetectedDialog).dismissIfShown()
            10 -> (target as MenuFragment).startActivity(
                Intent(
                    (target as MenuFragment).requireContext(),
                    SettingsActivity::class.java
                )
            )
            11 -> {
                (target as com.google.android.material.datepicker.k_2).U()
                // This branch always ends by throwing NullPointerException after the call.
                throw NullPointerException()
            }
            12 -> {
                val controller = target as AutoCompleteController
                // Clearing the text only runs when an edit text is attached; the refresh follows
                // so the controller reflects the empty field.
                controller.editText?.let { et ->
                    et.text?.clear()
                    controller.refresh()
                }
            }
            13 -> (target as InputController).update()
            else -> {
                val toggle = target as PasswordToggle
                toggle.textView?.let { tv ->
                    val selection = tv.selectionEnd
                    val hidden = tv.transformationMethod is PasswordTransformationMethod
                    if (hidden) {
                        tv.transformationMethod = null
                    } else {
                        tv.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so only a valid position is
                    // restored.
                    if (selection >= 0) {
                        toggle.textView!!.setSelection(selection)
                    }
                    toggle.update()
                }
            }
        }
    }
}
