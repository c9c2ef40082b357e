/*
 * Handles emissions from two UI-state flows on the task detail screen; any state other than
 * Success is ignored. With kind 0, a successful coin claim shows the reward dialog with its coin
 * count, reloads tasks and balance, then resets the shared claim state. With kind 1, it finds the
 * current offer in a freshly loaded list and rebinds the screen only when that entry differs.
 */
package app.flow

import android.os.Bundle
import com.app.rewardreef.data.entity.CoinClaimResult
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.TaskDetailActivity
import app.reward.dialog.CompletedRewardDialog
import app.request.EmptyState
import app.request.UiState
import app.request.Success
import app.offer.RewardTracker

/**
 * Both flow collector bodies for [TaskDetailActivity]:
 * 0 claim result: on success shows the reward dialog and resets the claim state
 * 1 offer list: rebinds the offer whose id matches when it changed
 */
internal class TaskResultCollector(
    private val activity: TaskDetailActivity,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as UiState
                if (state is Success) {
                    val rewardCoins = (state.value as CoinClaimResult).coins
                    CompletedRewardDialog().apply {
                        arguments = Bundle().apply {
                            putInt("coins", rewardCoins)
                        }
                    }.show(activity.supportFragmentManager, "congratulation_dialog")
                    (activity.rewardTracker.value as RewardTracker).loadTaskList()
                    (activity.rewardTracker.value as RewardTracker).loadBalance()
                    // Resetting to EmptyState means a later collection of this shared state does
                    // not replay the same success and show the dialog twice.
                    RewardTracker.coinClaimState.value = EmptyState
                }
            }

            else -> {
                val state = value as UiState
                if (state is Success) {
                    val offerItem = (state.value as List<OfferItem>?)?.firstOrNull { offer ->

                        offer.offerInfo.offerId == activity.offerId.value
                    }
                    // A null list or no id match leaves the screen as is; an equal offer skips a
                    // redundant rebind.
                    if (offerItem != null && offerItem != activity.offerItem.value) {
                        activity.bindOffer(offerItem)
                    }
                }
            }
        }
    }
}
