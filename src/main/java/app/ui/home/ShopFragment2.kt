/*
 * The shop screen: a ViewPager2 of redeem pages backed by RedeemPagerAdapter, with tabs from a
 * mediator that can be re-attached. onViewCreated routes RewardTracker's withdraw-rules flow and
 * unlock flow into two ShopStateHandler instances, and those handlers rebuild the pages, re-attach
 * the tabs and drive the unlock dialogs. Clicks open either the marketing info dialog or the
 * withdrawal history dialog. Each resume starts a delayed tracking task.
 */
package app.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.offers.RedeemPagerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseBindingDialogFragment
import base.BaseBindingFragment
import com.app.rewardreef.databinding.DialogMarketingInfoBinding
import com.app.rewardreef.databinding.DialogWithdrawalHistoryBinding
import com.app.rewardreef.databinding.FragmentShopBinding
import app.request.DataReporter
import app.reward.dialog.MarketingInfoDialog
import app.reward.dialog.toArguments
import app.reward.payment.PaymentViewModel
import app.reward.dialog.WithdrawalHistoryDialog
import app.reward.dialog.LoadingDialog
import com.app.rewardreef.RewardReefContext
import app.offer.RewardTracker
import tabs.TabConfigurations

class ShopFragment2 : BaseBindingFragment<FragmentShopBinding>(), View.OnClickListener {

    /**
     * The adapter is created once per fragment instance. ShopStateHandler reaches it through
     * getRedeemAdapter and changes its page list in place.
     */
    val redeemAdapterLazy = lazy { RedeemPagerAdapter(this) }

    /** Asks for the withdraw rules again when the tab is selected. */
    @JvmField
    val rewardTracker = lazy { RewardReefContext.instance.rewardTracker() }

    fun getRedeemAdapter(): RedeemPagerAdapter = redeemAdapterLazy.value

    /** Keeps the marketing info of the latest withdrawal, which the marketing button shows. */
    private val paymentViewModel by activityViewModels<PaymentViewModel>()

    override fun onResume() {
        // The base is resumed before the task starts, ahead of launching the delayed tracking work.
        super.onResume()
        // The task runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
        // lifecycle is destroyed during its one-second wait. Every resume launches a fresh task.
        lifecycleScope.launch(Dispatchers.IO, block = DelayedUnlockTask(2, null))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        bindingHolder.requireBinding().vp2Redeem.adapter = getRedeemAdapter()
        bindingHolder.requireBinding().vp2Redeem.offscreenPageLimit = 2

        // Must follow the adapter assignment, since attaching the mediator needs the pager's
        // adapter.
        attachTabMediator()

        bindingHolder.requireBinding().tlRedeem.addOnTabSelectedListener(RedeemTabListener())

        val vp2Redeem: ViewGroup = bindingHolder.requireBinding().vp2Redeem
        // A 6dp fading edge, converted to pixels, is drawn on the horizontal edges of the page
        // list.
        val fadingEdgeLength = com.app.rewardreef.DisplayUtils.dpToPx(6.0f)
        // ViewPager2 hosts its pages in a RecyclerView as the first child
        val recyclerView = vp2Redeem.getChildAt(0) as RecyclerView
        recyclerView.setFadingEdgeLength(fadingEdgeLength)
        recyclerView.setHorizontalFadingEdgeEnabled(true)

        // Kind 0 selects the withdraw-rules handling and kind 1 the unlock handling in
        // ShopStateHandler.
        collectFlow(RewardTracker.withdrawRulesState, ShopStateHandler(this, 0))

        collectFlow(RewardTracker.unlockState, ShopStateHandler(this, 1))

        bindingHolder.requireBinding().ivMarketingInfo.setOnClickListener(this)
        bindingHolder.requireBinding().ivReceiveRecord.setOnClickListener(this)
    }

    val marketingInfoDialogLazy = lazy { MarketingInfoDialog() }

    /**
     * A single loading dialog instance is reused for every unlock state, so the dialog shown on
     * loading is the same one dismissed on success or error.
     */
    val unlockLoadingDialogLazy = lazy { LoadingDialog() }

    /** The mediator attached last; the next attach detaches it first. */
    private var tabMediator: com.google.android.material.tabs.TabLayoutMediator? = null

    fun attachTabMediator() {
        // ShopStateHandler calls this after every successful rules load. Detaching the previous
        // mediator first keeps only one mediator linking the tabs to the pager's current page
        // count.
        tabMediator?.detach()
        tabMediator = com.google.android.material.tabs.TabLayoutMediator(
            bindingHolder.requireBinding().tlRedeem,
            bindingHolder.requireBinding().vp2Redeem,
            TabConfigurations(5, this)
        ).apply { attach() }
    }

    override fun onClick(view: View?) {
        // Views are matched by identity against the binding's views; clicks from any other view do
        // nothing.
        if (view == bindingHolder.requireBinding().ivMarketingInfo) {
            // The event is reported before the marketing-info check, so it is tracked even when no
            // dialog opens.
            DataReporter.trackEvent(31)
            val dialog: BaseBindingDialogFragment<DialogMarketingInfoBinding> = MarketingInfoDialog()
            // The server sends marketing info only with a withdrawal; before one there is nothing to show.
            val info = paymentViewModel.marketingInfo ?: return
            dialog.arguments = info.toArguments()
            dialog.show(childFragmentManager, "MarketingInfoDialog")
        } else if (view == bindingHolder.requireBinding().ivReceiveRecord) {
            // The history dialog opens with no arguments.
            val dialog: BaseBindingDialogFragment<DialogWithdrawalHistoryBinding> = WithdrawalHistoryDialog()
            dialog.show(childFragmentManager, "ReceiveRecordDialog")
        }
    }
}
