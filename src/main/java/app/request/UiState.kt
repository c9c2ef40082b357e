package app.request

import com.app.rewardreef.base.BaseResp

/**
 * The state of one request as the screens see it: nothing yet, loading, a result, or an error.
 */
sealed class UiState

/**
 * The state before any request; StatusPageFragment loads on resume while a flow holds it.
 */
object EmptyState : UiState()

object LoadingState : UiState()

data class Success(val value: Any?) : UiState()

data class ErrorState(val resp: BaseResp<*>) : UiState()
