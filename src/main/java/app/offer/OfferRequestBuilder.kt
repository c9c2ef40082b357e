/*
 * Points a NetRequestBuilder at the offer-config request for one fixed offer id.
 */
package app.offer

import app.request.NetRequestBuilder

class OfferRequestBuilder(private val offerId: Long) : (NetRequestBuilder) -> Unit {

    override fun invoke(netRequest: NetRequestBuilder) {
        netRequest.request = offerIdRequest(offerId)
    }
}
