package app.offer

import app.request.LoadingState
import app.request.NetRequestBuilder
import app.request.RequestRunner
import app.request.Success
import com.app.rewardreef.data.entity.UnlockResult

/**
 * owner supplies context, reload timing and loads; kind picks which result this callback handles.
 */
class UnlockRequestHandler(private val kind: Int, private val owner: RewardTracker) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                RewardTracker.unlockState.value = Success(arg as UnlockResult?)
                // A null unlock result reloads the withdraw rules, throttled to one per 1000 ms via
                // lastRulesReloadTime.
                if (arg == null) {
                    // Reload at most once per second
                    val now = System.currentTimeMillis()
                    if (now - owner.lastRulesReloadTime > 1000) {
                        owner.lastRulesReloadTime = System.currentTimeMillis()
                        owner.loadWithdrawRules()
                    }
                }
            }

            1 -> {
                (arg as NetRequestBuilder).apply {
                    onStart(UnitStep.withdrawRulesStart)
                    request(ApiCallBlock(5))
                    onSuccess(WithdrawRuleProcessor(owner))
                    onError(ResponseHandler.withdrawRulesError)
                    onEnd(UnitStep.withdrawRulesEnd)
                }
            }

            // The balance is loaded before the task list.
            2 -> {
                RewardTracker.syncState.value = Success(arg as String?)
                owner.loadBalance()
                owner.loadTaskList()
            }

            else -> {
                RewardTracker.readStatusState.value = Success(arg)
                val state = RewardTracker.noticeState.value
                // Skips starting another noticeState request while one is already loading.
                if (state !is LoadingState) {
                    RequestRunner.launchRequest(owner.context, ResponseHandler.noticeRequest)
                }
            }

        }
    }
}
