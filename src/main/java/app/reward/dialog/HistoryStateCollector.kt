package app.reward.dialog

import app.request.Success
import app.request.UiState
import com.app.rewardreef.data.entity.WithdrawalRecord
import kotlinx.coroutines.flow.Flow

/**
 * Collects the withdrawal-history state, handing each loaded list of records to [onLoaded].
 */
suspend fun Flow<UiState>.collectWithdrawalRecords(onLoaded: (List<WithdrawalRecord>) -> Unit) {
    // Only Success reaches onLoaded; a null or non-list value gives an empty list.
    collect { state ->
        if (state is Success) {
            @Suppress("UNCHECKED_CAST")
            onLoaded((state.value as? List<WithdrawalRecord>).orEmpty())
        }
    }
}
