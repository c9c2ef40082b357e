package app.offer

import app.request.NetRequestBuilder

/**
 * Reports one task completion; coinClaimStart and coinClaimEnd bracket the request and
 * coinClaimSuccess and coinClaimError write the outcome to coinClaimState.
 */
class TaskRequestBlock(
    private val taskId: Long,
    private val taskGroupId: Long,
    private val offerId: Long,
) : (NetRequestBuilder) -> Unit {
    override fun invoke(netRequest: NetRequestBuilder) {
        netRequest.apply {
            onStart(UnitStep.coinClaimStart)
            request { TaskCompleteCall(taskId, taskGroupId, offerId) }
            onError(ResponseHandler.coinClaimError)
            onSuccess(ResponseHandler.coinClaimSuccess)
            onEnd(UnitStep.coinClaimEnd)
        }
    }
}
