/*
 * A flow collector that ShopFragment2 creates twice and tells apart by kind. Kind 0 turns
 * withdraw-rule UiState values into redeem pages: it resizes the adapter's page list, fills each
 * page's item adapter and re-attaches the tabs. Every other kind turns unlock UiState values into
 * the loading dialog and the PayPal unlock dialog, then resets RewardTracker.unlockState. Each
 * emitted value is cast to UiState, so any other type throws ClassCastException.
 */
package app.ui.home

import android.os.Bundle
import com.app.rewardreef.data.entity.UnlockResult
import com.app.rewardreef.data.entity.WithdrawRule
import app.request.ErrorState
import app.request.EmptyState
import app.request.LoadingState
import app.request.Success
import app.request.UiState
import app.reward.dialog.UnlockPaypalDialog
import app.offer.RewardTracker
import app.model.RedeemCard
import app.model.toRedeemCards
import tabs.TabFragment

class ShopStateHandler(
    @JvmField val owner: ShopFragment2,
    @JvmField val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> handleRedeemState(value as UiState, owner)
            else -> handleUnlockState(value as UiState, owner)
        }
    }

    /**
     * Loading marks every page as loading; both Success and ErrorState clear the flag on every
     * page.
     */
    private fun handleRedeemState(state: UiState, owner: ShopFragment2) {
        if (state is LoadingState) {
            for (page in owner.getRedeemAdapter().fragments) {
                page.loadingState.value = true
            }
        } else if (state is Success) {
            val redeemAdapter = owner.getRedeemAdapter()
            @Suppress("UNCHECKED_CAST")
            val rules: List<WithdrawRule> = (state.value as? List<WithdrawRule>) ?: emptyList()
            // This is a reference check, so re-emitting the same list instance skips the rebuild
            // but still re-attaches the tabs and clears loading.
            if (rules !== redeemAdapter.items) {
                redeemAdapter.items = rules
                // Cards are sorted by coin in ascending order. The sort is stable, so cards with
                // equal coins keep their original order.
                val sortedItems = rules.toRedeemCards().sortedWith(compareBy { it.coin })
                val size = rules.size
                val pages = redeemAdapter.fragments
                var pageIndex = 1
                // One page per rule, plus a leading page with all items when there are several rules
                if (size <= 1) {
                    while (pages.size != rules.size) {
                        if (pages.size < rules.size) {
                            pages.add(TabFragment())
                            // Each added page is announced at its new last index. A removal is
                            // announced at the index the removed page held, which equals the new
                            // size.
                            redeemAdapter.notifyItemRangeInserted(pages.size - 1, 1)
                            continue
                        }
                        pages.removeAt(pages.lastIndex)
                        redeemAdapter.notifyItemRangeRemoved(pages.size, 1)
                    }
                    pageIndex = 0
                } else {
                    while (pages.size != rules.size + 1) {
                        if (pages.size < rules.size + 1) {
                            pages.add(TabFragment())
                            redeemAdapter.notifyItemRangeInserted(pages.size - 1, 1)
                            continue
                        }
                        pages.removeAt(pages.lastIndex)
                        redeemAdapter.notifyItemRangeRemoved(pages.size, 1)
                    }
                    pages[0].itemAdapter.value.submit(sortedItems)
                }
                for (rule in rules) {
                    // Only cards whose payment method equals the rule's category go to that page.
                    // Two rules with the same platform type each get the same cards.
                    val category = app.offer.PaymentMethod.fromPlatformType(rule.platformType)
                    val matchingItems = ArrayList<RedeemCard>()
                    for (item in sortedItems) {
                        if (item.paymentMethod == category) {
                            matchingItems.add(item)
                        }
                    }
                    pages[pageIndex].itemAdapter.value.submit(matchingItems)
                    pageIndex++
                }
            }
            owner.attachTabMediator()
            for (page in owner.getRedeemAdapter().fragments) {
                page.loadingState.value = false
            }
        } else if (state is ErrorState) {
            for (page in owner.getRedeemAdapter().fragments) {
                page.loadingState.value = false
            }
        }
    }

    private fun handleUnlockState(state: UiState, owner: ShopFragment2) {
        if (state is LoadingState) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            // The same dialog instance is shown on every loading state.
            loadingDialog.show(owner.childFragmentManager, null)
        } else if (state is Success) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            // The isShowing flag is cleared right after dismissing, so the next success or error
            // does not dismiss the dialog again.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                loadingDialog.isShowing = false
            }

            // A success value that is not an UnlockResult opens no dialog, but the state is still
            // reset below.
            val unlockResult = state.value as? UnlockResult
            if (unlockResult != null) {
                val paypalDialog = UnlockPaypalDialog()
                val arguments = Bundle()
                val builder = com.squareup.moshi.Moshi.Builder()
                // The result is passed as a JSON string under the key "unlockResult", serialized
                // by a Moshi instance built for this call.
                arguments.putString(
                    "unlockResult",
                    builder.build().adapter(UnlockResult::class.java).toJson(unlockResult)
                )
                paypalDialog.arguments = arguments
                paypalDialog.show(owner.childFragmentManager, "UnlockPaypalDialog")
            }

            // Resetting to EmptyState keeps a later collection from replaying this result and reopening
            // the dialog.
            RewardTracker.unlockState.value = EmptyState
        } else if (state is ErrorState) {
            val loadingDialog = owner.unlockLoadingDialogLazy.value
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
                loadingDialog.isShowing = false
            }

            // Errors reset the state too, so a later collection does not replay the failure.
            RewardTracker.unlockState.value = EmptyState
        }
    }
}
