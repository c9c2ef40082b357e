package app.reward.payment

import app.offer.PaymentMethod
import app.request.ApiClientProvider
import app.request.ErrorState
import app.request.LoadingState
import app.request.NetRequestBuilder
import app.request.Success
import org.json.JSONObject

/**
 * The withdrawal of payout tier [ruleId] to [method], with the account the form gave
 * ([accountInfo], field label to value), which the server also keeps for that method. Its state
 * goes to [viewModel]'s withdrawState: loading, then the WithdrawResult or the error.
 */
class PaymentRequest(
    private val viewModel: PaymentViewModel,
    private val accountInfo: Map<*, *>,
    private val method: PaymentMethod,
    private val ruleId: Long
) : (NetRequestBuilder) -> Unit {
    /**
     * Each field label becomes a key of the nested accountInfo object, e.g.
     * {"platformType":…,"ruleId":3,"accountInfo":{"label":"value"}}.
     */
    override fun invoke(builder: NetRequestBuilder) {
        // addAccount already set LoadingState; setting it again here changes nothing.
        builder.onStart { viewModel.withdrawState.value = LoadingState }
        builder.request {
            val body = JSONObject()
                .put("platformType", method.platformType)
                .put("ruleId", ruleId)
                .put("accountInfo", JSONObject(accountInfo))
            ApiClientProvider.apiService().withdraw(body)
        }
        builder.onSuccess { viewModel.withdrawState.value = Success(it) }
        builder.onError { viewModel.withdrawState.value = ErrorState(it) }
    }
}
