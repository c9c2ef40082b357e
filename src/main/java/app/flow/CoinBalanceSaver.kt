/*
 * Acts only on a Success UI state: its payload, which must be an Int, is saved as the coin count
 * in the user data store; a non-UiState value or a non-Int payload throws ClassCastException.
 */
package app.flow

import app.context.AppContextHolder
import app.datastore.UserDataStore
import app.request.EmptyState
import app.request.ErrorState
import app.request.LoadingState
import app.request.Success
import app.request.UiState
import kotlinx.coroutines.flow.FlowCollector

object CoinBalanceSaver : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as UiState) {
            is LoadingState -> {}

            is Success -> {
                val coins = state.value as Int
                UserDataStore.dataStore(AppContextHolder.context()).saveCoins(coins)
            }

            is ErrorState -> {}

            is EmptyState -> {}
        }
        return Unit
    }
}
