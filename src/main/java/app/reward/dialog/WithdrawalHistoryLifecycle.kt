/*
 * Collects withdrawHistoryState from a WithdrawalHistoryDialog's view model into StateCollector(2,
 * owner). Collection restarts each time the dialog reaches STARTED and is cancelled whenever it
 * drops below that state.
 */
package app.reward.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.core.StateCollector

class LifecycleCollectCoroutine(private val owner: WithdrawalHistoryDialog) {

    suspend fun collect() {
        owner.lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED){
                owner.viewModel.withdrawHistoryState
                    .collect(StateCollector(2, owner))
            }
    }
}
