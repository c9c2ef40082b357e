package app.offer

import app.request.NetRequestBuilder

/**
 * Reports one task completion; step7 and step8 bracket the request and handlers 9 and 10 write the
 * outcome to coinClaimState.
 */
class TaskRequestBlock(
    private val taskId: Long,
    private val taskGroupId: Long,
    private val offerId: Long,
) : (NetRequestBuilder) -> Unit {
    override fun invoke(p1: NetRequestBuilder) {
        p1.apply {
            onStart(UnitStep.step7)
            request { TaskCompleteCall(taskId, taskGroupId, offerId) }
            onError(ResponseHandler.handler10)
            onSuccess(ResponseHandler.handler9)
            onEnd(UnitStep.step8)
        }
    }
}
