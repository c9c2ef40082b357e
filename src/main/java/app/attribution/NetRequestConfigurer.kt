/*
 * Sets up a NetRequestBuilder for the organic-status report. It posts the flag, and success and
 * error both use ReferrerCallback kinds that just take the result. The start and end hooks are
 * ComponentFactory blocks that return Unit.
 */
package app.attribution

import app.request.NetRequestBuilder

class NetRequestConfigurer(
    private val organic: Boolean,
) : (NetRequestBuilder) -> Unit {
    override fun invoke(netRequest: NetRequestBuilder) {
        netRequest.onStart(ComponentFactory.beforeBlock)

        netRequest.request = { AttributionReportCoroutine.reportOrganic(organic) }

        netRequest.onSuccess = ReferrerCallback(2)

        netRequest.onError = ReferrerCallback(3)

        netRequest.onEnd(ComponentFactory.afterBlock)
    }
}
