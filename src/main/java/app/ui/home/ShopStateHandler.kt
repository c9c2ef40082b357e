package app.ui.home

import android.os.Bundle
import com.app.rewardreef.data.entity.UnlockResult
import com.app.rewardreef.data.entity.WithdrawRule
import common.Failure
import common.Idle
import common.Loading
import app.request.Success
import app.request.UiState
import app.reward.dialog.UnlockPaypalDialog
import events.AppFlows
import model.RedeemItem
import shop.RedeemPageFragment

class ShopStateHandler(
    @JvmField val owner: ShopFragment2,
    @JvmField val kind: Int
) : c3.g_2 {

    override fun a(value: Any?, continuation: J2.a_2?): Any? {
        when (kind) {
            // kind 0 routes redeem rule states; any other value is treated as unlock state.
            0 -> handleRedeemState(value as UiState, owner)
            else -> handleUnlockState(value as UiState, owner)
        }
        return Unit
    }

    private fun handleRedeemState(state: UiState, owner: ShopFragment2) {
        if (state is Loading) {
            for (page in owner.getRedeemAdapter().pages) {
                // The result of toString is discarded; only the loading flag change matters.
                page.toString()
                page.loadingState.k(true)
            }
        } else if (state is Success) {
            val redeemAdapter = owner.getRedeemAdapter()
            @Suppress("UNCHECKED_CAST")
            val rules: List<WithdrawRule> = (state.data as? List<WithdrawRule>) ?: emptyList()
            // The identity check skips rebuilding pages when the same list instance is delivered
            // again.
            if (rules !== redeemAdapter.rules) {
                redeemAdapter.rules = rules
                val sortedItems = s3.d_2.j(rules).sortedWith(E0.a_2(1))
                val size = rules.size
                val pages = redeemAdapter.pages
                var pageIndex = 1
                val observable = redeemAdapter.a_4
                // One page per rule, plus a leading page with all items when there are several rules
                if (size <= 1) {
                    while (pages.size != rules.size) {
                        if (pages.size < rules.size) {
                            pages.add(RedeemPageFragment())
                            // Each insert or removal is reported one at a time with the index it
                            // affected, keeping the adapter's view of the list in step.
                            observable.d(pages.size - 1, 1)
                            continue
                        }
                        pages.removeAt(pages.lastIndex)
                        observable.e(pages.size, 1)
                    }
                    pageIndex = 0
                } else {
                    // With several rules there are rules.size + 1 pages, e.g. 3 rules give 4
                    // pages, with page 0 showing all sorted items.
                    while (pages.size != rules.size + 1) {
                        if (pages.size < rules.size + 1) {
                            pages.add(RedeemPageFragment())
                            observable.d(pages.size - 1, 1)
                            continue
                        }
                        pages.removeAt(pages.lastIndex)
                        observable.e(pages.size, 1)
                    }
                    pages[0].itemAdapter.value.z(sortedItems)
                }
                for (rule in redeemAdapter.rules) {
                    val category = com.bumptech.glide.d_2.D(rule.type)
                    val matchingItems = ArrayList<Any?>()
                    for (item in sortedItems) {
                        // Items are split by comparing their category with the value derived from
                        // each rule's type, keeping the sorted order.
                        if ((item as RedeemItem).category == category) {
                            matchingItems.add(item)
                        }
                    }
                    pages[pageIndex].itemAdapter.value.z(matchingItems)
                    pageIndex++
                }
            }
            // The tab mediator is reattached after every success so tabs reflect the current page
            // count.
            owner.attachTabMediator()
            for (page in owner.getRedeemAdapter().pages) {
                page.loadingState.k(false)
            }
        } else if (state is Failure) {
            for (page in owner.getRedeemAdapter().pages) {
                page.loadingState.k(false)
            }
        }
    }

    private fun handleUnlockState(state: UiState, owner: ShopFragment2) {
        if (state is Loading) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            loadingDialog.show(owner.childFragmentManager, null)
        } else if (state is Success) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            // The dialog is dismissed only if showing, and the flag is cleared by hand to match.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                loadingDialog.isShowing = false
            }

            val unlockResult = state.data as? UnlockResult
            if (unlockResult != null) {
                val paypalDialog = UnlockPaypalDialog()
                val arguments = Bundle()
                val builder = k3.r_2(5)
                arguments.putString(
                    "unlockResult",
                    z2.x_2(builder).b(UnlockResult::class.java, A2.e_2.a, null).e(unlockResult)
                )
                paypalDialog.arguments = arguments
                paypalDialog.show(owner.childFragmentManager, "UnlockPaypalDialog")
            }

            // Resetting to Idle keeps a later collection from replaying this result and reopening
            // the dialog.
            AppFlows.unlockState.k(Idle)
        } else if (state is Failure) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                loadingDialog.isShowing = false
            }

            AppFlows.unlockState.k(Idle)
        }
    }
}
