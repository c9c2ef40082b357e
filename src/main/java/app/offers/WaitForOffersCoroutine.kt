package app.offers

import app.offer.OfferRepository

/**
 * Suspends for as long as the flow keeps emitting; each value goes to the shared collector.
 */
suspend fun waitForOffers(){
    OfferRepository.offerFlow.collect(OfferCollector.instance)
}
