package app.reward.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.model.RedeemCard
import app.model.toRedeemCards
import app.offer.ApiCallBlock
import app.offer.PaymentMethod
import app.offer.appListRequest
import app.request.ApiClientProvider
import app.request.EmptyState
import app.request.ErrorState
import app.request.LoadingState
import app.request.RequestRunner
import app.request.Success
import app.request.UiState
import com.app.rewardreef.data.entity.MarketingInfo
import com.app.rewardreef.data.entity.WithdrawResult
import com.app.rewardreef.data.entity.WithdrawRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TimeZone

/**
 * The payout side of the main screen: the payout tiers, and the requests of the payout screens,
 * each with its state.
 */
class PaymentViewModel : ViewModel() {
    /**
     * Filled from the tier mapping in loadPayoutList; null until the first tiers load.
     */
    var payoutList: List<RedeemCard>? = null

    val payoutState = MutableStateFlow<UiState>(EmptyState)

    val refreshState = MutableStateFlow<UiState>(EmptyState)

    val withdrawHistoryState = MutableStateFlow<UiState>(EmptyState)

    /** The upload of the installed apps that usage access unlocks, rewarded once by the server. */
    val reportPermissionState = MutableStateFlow<UiState>(EmptyState)

    /** The withdrawal the add-account form submits ([PaymentRequest]). */
    val withdrawState = MutableStateFlow<UiState>(EmptyState)

    /** The marketing info the latest withdrawal that carried one brought (the shop's marketing button). */
    var marketingInfo: MarketingInfo? = null

    /** Runs [call] with [state] following it: loading, then the result or the error. */
    private fun load(state: MutableStateFlow<UiState>, call: suspend () -> Any?, onResult: (Any?) -> Any? = { it }) {
        RequestRunner.launchRequest(AppContextHolder.context()) {
            onStart { state.value = LoadingState }
            request(call)
            // onResult maps the raw value before it is wrapped; by default the value passes
            // unchanged.
            onSuccess { state.value = Success(onResult(it)) }
            onError { state.value = ErrorState(it) }
        }
    }

    /** Loads the payout tiers from the withdraw rules. */
    fun loadPayoutList() {
        // A null rule list gives no tiers. payoutList is set before payoutState turns Success, so
        // a collector of that state can read it.
        load(payoutState, ApiCallBlock(5)) { rules ->
            (rules as List<WithdrawRule>?).orEmpty().toRedeemCards().also { payoutList = it }
        }
    }

    fun loadWithdrawalHistory() {
        // Sent with an empty JSON object as the body.
        load(withdrawHistoryState, { ApiClientProvider.apiService().withdrawalHistory(JSONObject()) })
    }

    fun uploadAppSnapshot() {
        // Flag 0 asks for no extra metadata; only the package names are sent.
        val apps = AppContextHolder.context().packageManager.getInstalledApplications(0).map { it.packageName }
        // The device time zone id, e.g. "Europe/Paris", goes along with the list.
        load(reportPermissionState, appListRequest(apps, TimeZone.getDefault().id))
    }

    /**
     * Withdraws tier [ruleId] to [method] with the account the form gave; [finish] runs on the
     * main thread once it succeeded. A withdrawal still loading, or done and not yet handled (a tap
     * before the form closes), makes this a no-op.
     */
    fun addAccount(ruleId: Long, method: PaymentMethod, accountInfo: Map<String, String>, finish: () -> Unit) {
        // ErrorState and EmptyState let a new attempt through, so a failed withdrawal can be
        // retried.
        if (withdrawState.value is LoadingState || withdrawState.value is Success) return
        // Set here and not only in onStart, so a second tap before the request starts is already
        // refused.
        withdrawState.value = LoadingState
        with(RequestRunner) {
            launchInViewModel<Any> {
                PaymentRequest(this@PaymentViewModel, accountInfo, method, ruleId)(this)
                // Read after PaymentRequest set its callback; wrapping it earlier would let
                // PaymentRequest overwrite the wrapper.
                val done = onSuccess
                onSuccess {
                    // withdrawState turns Success first and stays so, keeping the form blocked. A
                    // result without marketing info keeps the previous one.
                    done?.invoke(it)
                    (it as? WithdrawResult)?.marketingInfo?.let { info -> marketingInfo = info }
                    // finish is posted to the main thread, whatever thread the callback ran on.
                    viewModelScope.launch(Dispatchers.Main) { finish() }
                }
            }
        }
    }
}
