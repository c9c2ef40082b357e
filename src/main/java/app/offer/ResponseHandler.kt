/*
 * Shared request callbacks, each running the branch for the integer kind fixed at construction.
 * Result kinds write Success or ErrorState into one RewardTracker flow. Request kinds configure a
 * NetRequestBuilder: the start hook sets that flow to LoadingState, the ApiCallBlock number picks
 * the call, and the success and error hooks are the matching result instances of this class.
 * Callers pass an instance such as balanceRequest, and the builder later invokes balanceSuccess or
 * balanceError with the payload.
 */
package app.offer

import app.request.ErrorState
import app.request.NetRequestBuilder
import app.request.Success
import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.data.entity.CoinClaimResult
import com.app.rewardreef.data.entity.NotificationList
import com.app.rewardreef.data.entity.UserInfo

class ResponseHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast stores a null body as Success(null), and a payload of 250
                // becomes Success(250).
                RewardTracker.balanceState.value = Success(arg as Int?)
            }

            1 -> {
                // Error kinds receive the failed BaseResp itself, and ErrorState carries it to
                // observers.
                RewardTracker.balanceState.value = ErrorState(arg as BaseResp<*>)
            }

            // Start, error, success and end hooks all target balanceState, so the UI sees Loading, then a
            // result, with balanceEnd leaving it unchanged.
            2 -> {
                (arg as NetRequestBuilder).apply {
                    onStart(UnitStep.balanceStart)
                    request(ApiCallBlock(1))
                    onError(balanceError)
                    onSuccess(balanceSuccess)
                    onEnd(UnitStep.balanceEnd)
                }
            }

            3 -> {
                RewardTracker.taskListState.value = Success(arg as List<*>?)
            }

            4 -> {
                RewardTracker.taskListState.value = ErrorState(arg as BaseResp<*>)
            }

            5 -> {
                (arg as NetRequestBuilder).apply {
                    // Same wiring as kind 2, with taskListState as the flow and ApiCallBlock(2) as
                    // the call.
                    onStart(UnitStep.taskListStart)
                    request(ApiCallBlock(2))
                    onError(taskListError)
                    onSuccess(taskListSuccess)
                    onEnd(UnitStep.taskListEnd)
                }
            }

            6 -> {
                RewardTracker.noticeState.value =
                    Success(
                        arg as NotificationList?
                    )
            }

            7 -> {
                // This standalone cast smart-casts arg, so the next line passes it to ErrorState
                // without casting again.
                arg as BaseResp<*>
                RewardTracker.noticeState.value = ErrorState(arg)
            }

            8 -> {
                (arg as NetRequestBuilder).apply {
                    // Unlike the other request kinds, no onEnd hook is set, so this request
                    // finishes on its success or error write alone.
                    onStart(UnitStep.noticeStart)
                    request(ApiCallBlock(3))
                    onError(noticeError)
                    onSuccess(noticeSuccess)
                }
            }

            9 -> {
                // TaskRequestBlock wires this kind as the success hook for a task completion
                // report.
                RewardTracker.coinClaimState.value =
                    Success(
                        arg as CoinClaimResult?
                    )
            }

            10 -> {
                RewardTracker.coinClaimState.value = ErrorState(arg as BaseResp<*>)
            }

            11 -> {
                // unlockState has no success kind here; RequestConfigurer pairs this with
                // UnlockRequestHandler(0).
                RewardTracker.unlockState.value = ErrorState(arg as BaseResp<*>)
            }

            12 -> {
                RewardTracker.userInfoState.value = Success(arg as UserInfo?)
            }

            13 -> {
                RewardTracker.userInfoState.value = ErrorState(arg as BaseResp<*>)
            }

            14 -> {
                (arg as NetRequestBuilder).apply {
                    onStart(UnitStep.userInfoStart)
                    // ApiCallBlock(4) is the call whose payload userInfoSuccess casts to UserInfo.
                    request(ApiCallBlock(4))
                    onError(userInfoError)
                    onSuccess(userInfoSuccess)
                    onEnd(UnitStep.userInfoEnd)
                }
            }

            15 -> {
                // Only the error side of the withdraw rules lives here; WithdrawRuleProcessor
                // takes their success payload.
                RewardTracker.withdrawRulesState.value = ErrorState(arg as BaseResp<*>)
            }

            16 -> {
                // Stored without a cast, so any payload type reaches pendingCountState unchecked.
                RewardTracker.pendingCountState.value = Success(arg)
            }

            17 -> {
                RewardTracker.pendingCountState.value = ErrorState(arg as BaseResp<*>)
            }

            18 -> {
                RewardTracker.syncState.value = ErrorState(arg as BaseResp<*>)
            }

            19 -> {
                RewardTracker.readStatusState.value = ErrorState(arg as BaseResp<*>)
            }

            20 -> {
                // As with kind 16, the payload is stored without a cast.
                RewardTracker.appListState.value = Success(arg)
            }

            21 -> {
                RewardTracker.appListState.value = ErrorState(arg as BaseResp<*>)
            }

            22 -> {
                RewardTracker.messageState.value = Success(arg as String?)
            }

            23 -> {
                RewardTracker.messageState.value = ErrorState(arg as BaseResp<*>)
            }

            else -> {
                (arg as NetRequestBuilder).apply {
                    // Reached for kind 24 (messageRequest) and for any kind not listed above,
                    // wiring messageState the same way as kind 2.
                    onStart(UnitStep.messageStart)
                    request(ApiCallBlock(6))
                    onError(messageError)
                    onSuccess(messageSuccess)
                    onEnd(UnitStep.messageEnd)
                }
            }

        }
    }

    /**
     * Each constructor argument is the branch that instance runs, so noticeRequest =
     * ResponseHandler(8) selects kind 8.
     */
    companion object {
        // Singleton instances for specific handlers
        val balanceSuccess = ResponseHandler(0)
        val balanceError = ResponseHandler(1)
        val balanceRequest = ResponseHandler(2)
        val taskListSuccess = ResponseHandler(3)
        val taskListError = ResponseHandler(4)
        val taskListRequest = ResponseHandler(5)
        val noticeSuccess = ResponseHandler(6)
        val noticeError = ResponseHandler(7)
        val noticeRequest = ResponseHandler(8)
        val coinClaimSuccess = ResponseHandler(9)
        val coinClaimError = ResponseHandler(10)
        val unlockError = ResponseHandler(11)
        val userInfoSuccess = ResponseHandler(12)
        val userInfoError = ResponseHandler(13)
        val userInfoRequest = ResponseHandler(14)
        val withdrawRulesError = ResponseHandler(15)
        val pendingCountSuccess = ResponseHandler(16)
        val pendingCountError = ResponseHandler(17)
        val syncError = ResponseHandler(18)
        val readStatusError = ResponseHandler(19)
        val appListSuccess = ResponseHandler(20)
        val appListError = ResponseHandler(21)
        val messageSuccess = ResponseHandler(22)
        val messageError = ResponseHandler(23)
        val messageRequest = ResponseHandler(24)
    }
}
