/*
 * Handles clicks from several screens and dialogs with one listener. kind picks the action, and
 * target is cast to the type that action needs, so a wrong pairing throws a ClassCastException
 * only when the view is clicked. A kind with no branch here does nothing.
 */
package app.flow

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.app.rewardreef.ui.activity.BrowserActivity
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.OfferDetailActivity
import com.app.rewardreef.ui.activity.SettingsActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import app.dorsarix.util.PermissionCallback
import permission.PermissionRequestBuilder
import app.reward.dialog.AddAccountDialog
import app.reward.dialog.BannedDialog
import app.reward.dialog.PermissionNeededDialog
import app.reward.dialog.UnsupportedAreaDialog
import app.reward.dialog.VpnDetectedDialog
import app.reward.dialog.WithdrawalSuccessDialog
import app.offer.PaymentMethod
import app.reward.payment.PaymentRequest
import app.reward.payment.PaymentViewModel
import app.request.LoadingState
import app.request.RequestRunner
import app.request.DataReporter
import app.ui.home.MenuFragment
import app.ui.home.ShopFragment2
import java.util.Objects

class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BrowserActivity).onBackPressed()
            1 -> {
                val activity = target as MainActivity
                val binding = activity.bindingHolder.requireBinding()
                // fragments is indexed by the selected tab position, so it must stay in tab order.
                // A tap while the shop tab is already showing reloads the withdraw rules instead
                // of switching tabs.
                if (activity.fragments[binding.tlMain.selectedTabPosition] is ShopFragment2) {
                    activity.getRewardTracker().loadWithdrawRules()
                } else {
                    activity.selectTab(MainTab.SHOP)
                }
            }
            2 -> (target as OfferDetailActivity).onBackPressed()
            3 -> (target as TaskDetailActivity).onBackPressed()
            4 -> (target as BannedDialog).dismissIfShown()
            5 -> {
                val dialog = target as PermissionNeededDialog
                DataReporter.trackEvent(8)
                val builder = PermissionRequestBuilder(dialog.activity)
                // The cast expects the builder to expose a mutable ArrayList. The contains check
                // adds the usage-stats permission at most once per builder.
                val permissions = builder.permissions as ArrayList<String>
                if (!permissions.contains("android.permission.PACKAGE_USAGE_STATS")) {
                    permissions.add("android.permission.PACKAGE_USAGE_STATS")
                }
                builder.request(PermissionCallback(13, dialog))
            }
            6 -> (target as WithdrawalSuccessDialog).dismissIfShown()
            8 -> (target as UnsupportedAreaDialog).dismissIfShown()
            9 -> (target as VpnDetectedDialog).dismissIfShown()
            // requireContext throws if the fragment is not attached, so this click only works
            // while the fragment is on screen.
            10 -> (target as MenuFragment).startActivity(
                Intent(
                    target.requireContext(),
                    SettingsActivity::class.java
                )
            )
        }
    }
}
