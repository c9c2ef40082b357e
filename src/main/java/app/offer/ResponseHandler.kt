package app.offer

import app.request.ErrorState
import app.request.NetRequestBuilder
import app.request.Success
import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.data.entity.CoinClaimResult
import com.app.rewardreef.data.entity.NotificationList
import com.app.rewardreef.data.entity.UserInfo

/**
 * One-argument callback selected by kind; most kinds write Success or ErrorState into a tracker
 * flow, and builder kinds wire a full request.
 */
class ResponseHandler(private val kind: Int) : (Any?) -> Unit {
    /**
     * The casts throw ClassCastException if a caller passes a value of another type, so each kind
     * must only be registered where that type arrives.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                RewardTracker.balanceState.value = Success(p1 as Int?)
            }

            1 -> {
                RewardTracker.balanceState.value = ErrorState(p1 as BaseResp<*>)
            }

            // Start, error, success and end hooks all target balanceState, so the UI sees Loading, then a
            // result, with step2 leaving it unchanged.
            2 -> {
                (p1 as NetRequestBuilder).apply {
                    onStart(UnitStep.step1)
                    request(ApiCallBlock(1))
                    onError(handler1)
                    onSuccess(handler0)
                    onEnd(UnitStep.step2)
                }
            }

            3 -> {
                RewardTracker.taskListState.value = Success(p1 as List<*>?)
            }

            4 -> {
                RewardTracker.taskListState.value = ErrorState(p1 as BaseResp<*>)
            }

            5 -> {
                (p1 as NetRequestBuilder).apply {
                    onStart(UnitStep.step3)
                    request(ApiCallBlock(2))
                    onError(handler4)
                    onSuccess(handler3)
                    onEnd(UnitStep.step4)
                }
            }

            6 -> {
                RewardTracker.noticeState.value =
                    Success(
                        p1 as NotificationList?
                    )
            }

            7 -> {
                p1 as BaseResp<*>
                RewardTracker.noticeState.value = ErrorState(p1)
            }

            // No onEnd is registered here, unlike the other builder kinds.
            8 -> {
                (p1 as NetRequestBuilder).apply {
                    onStart(UnitStep.step5)
                    request(ApiCallBlock(3))
                    onError(handler7)
                    onSuccess(handler6)
                }
            }

            9 -> {
                RewardTracker.coinClaimState.value =
                    Success(
                        p1 as CoinClaimResult?
                    )
            }

            10 -> {
                RewardTracker.coinClaimState.value = ErrorState(p1 as BaseResp<*>)
            }

            11 -> {
                RewardTracker.unlockState.value = ErrorState(p1 as BaseResp<*>)
            }

            12 -> {
                RewardTracker.userInfoState.value = Success(p1 as UserInfo?)
            }

            13 -> {
                RewardTracker.userInfoState.value = ErrorState(p1 as BaseResp<*>)
            }

            14 -> {
                (p1 as NetRequestBuilder).apply {
                    onStart(UnitStep.step10)
                    request(ApiCallBlock(4))
                    onError(handler13)
                    onSuccess(handler12)
                    onEnd(UnitStep.step11)
                }
            }

            15 -> {
                RewardTracker.withdrawRulesState.value = ErrorState(p1 as BaseResp<*>)
            }

            16 -> {
                // Stored without a cast, so any payload type reaches pendingCountState unchecked.
                RewardTracker.pendingCountState.value = Success(p1)
            }

            17 -> {
                RewardTracker.pendingCountState.value = ErrorState(p1 as BaseResp<*>)
            }

            18 -> {
                RewardTracker.syncState.value = ErrorState(p1 as BaseResp<*>)
            }

            19 -> {
                RewardTracker.readStatusState.value = ErrorState(p1 as BaseResp<*>)
            }

            20 -> {
                RewardTracker.appListState.value = Success(p1)
            }

            21 -> {
                RewardTracker.appListState.value = ErrorState(p1 as BaseResp<*>)
            }

            22 -> {
                RewardTracker.messageState.value = Success(p1 as String?)
            }

            23 -> {
                RewardTracker.messageState.value = ErrorState(p1 as BaseResp<*>)
            }

            else -> {
                (p1 as NetRequestBuilder).apply {
                    onStart(UnitStep.step22)
                    request(ApiCallBlock(6))
                    onError(handler23)
                    onSuccess(handler22)
                    onEnd(UnitStep.step23)
                }
            }

        }
    }

    /**
     * Kind numbers here are shared with UnitStep; changing one requires changing the matching step
     * and flow together.
     */
    companion object {
        // Singleton instances for specific handlers
        val handler0 = ResponseHandler(0)
        val handler1 = ResponseHandler(1)
        val handler2 = ResponseHandler(2)
        val handler3 = ResponseHandler(3)
        val handler4 = ResponseHandler(4)
        val handler5 = ResponseHandler(5)
        val handler6 = ResponseHandler(6)
        val handler7 = ResponseHandler(7)
        val handler8 = ResponseHandler(8)
        val handler9 = ResponseHandler(9)
        val handler10 = ResponseHandler(10)
        val handler11 = ResponseHandler(11)
        val handler12 = ResponseHandler(12)
        val handler13 = ResponseHandler(13)
        val handler14 = ResponseHandler(14)
        val handler15 = ResponseHandler(15)
        val handler16 = ResponseHandler(16)
        val handler17 = ResponseHandler(17)
        val handler18 = ResponseHandler(18)
        val handler19 = ResponseHandler(19)
        val handler20 = ResponseHandler(20)
        val handler21 = ResponseHandler(21)
        val handler22 = ResponseHandler(22)
        val handler23 = ResponseHandler(23)
        val handler24 = ResponseHandler(24)

        val flowDRequest = handler2
        val flowJRequest = handler5
        val request = handler14
        val appListSuccess = handler20
        val appListError = handler21
    }
}
