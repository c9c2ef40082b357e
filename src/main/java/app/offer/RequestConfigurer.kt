/*
 * Configures a NetRequestBuilder for one of two requests, chosen by the public constructor used:
 * an offer-list fetch whose outcome goes to the caller's flow, or an installed-offers check whose
 * outcome goes to RewardTracker.unlockState.
 */
package app.offer

import app.core.ProviderFunction
import app.request.NetRequestBuilder
import kotlinx.coroutines.flow.MutableStateFlow

class RequestConfigurer private constructor(
    private val kind: Int,
    private val value: Int,
    private val target: Any,
) : (Any?) -> Unit {

    /**
     * For kind 1, value holds the platform type and target is the tracker handed to
     * UnlockRequestHandler.
     */
    constructor(platformType: Int, target: RewardTracker) : this(1, platformType, target)

    constructor(target: MutableStateFlow<Any?>, value: Int) : this(0, value, target)

    override fun invoke(netRequest: Any?) {
        when (kind) {
            0 -> {
                (netRequest as NetRequestBuilder).apply {
                    val src = target as MutableStateFlow<Any?>
                    onStart(ProviderFunction(1, src))
                    request { OfferTypeListCall(value) }
                    onSuccess(ResultForwarder(src, 0))
                    onError(ResultForwarder(src, 1))
                    // offerListEnd does nothing, so the flow keeps the Success or ErrorState from
                    // ResultForwarder.
                    onEnd(UnitStep.offerListEnd)
                }
            }

            else -> {
                (netRequest as NetRequestBuilder).apply {
                    // No onEnd is set, so unlockState ends on the handlers' write.
                    onStart(UnitStep.unlockStart)
                    request { InstalledOffersCall(value) }
                    onSuccess(UnlockRequestHandler(0, target as RewardTracker))
                    onError(ResponseHandler.unlockError)
                }
            }
        }
    }
}
