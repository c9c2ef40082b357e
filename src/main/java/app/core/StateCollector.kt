package app.core

import app.request.Success
import app.reward.dialog.WithdrawalHistoryDialog
import com.app.rewardreef.data.entity.WithdrawalRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors picked by kind: 2 shows the loaded withdrawal records in the history dialog's
 * list.
 */
class StateCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Loading and error states are ignored; a payload that is not a list shows an empty
            // list.
            2 -> if (value is Success) {
                (owner as WithdrawalHistoryDialog).historyAdapter.submit((value.value as? List<WithdrawalRecord>).orEmpty())
            }
        }
    }
}
