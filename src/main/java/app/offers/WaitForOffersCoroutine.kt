package app.offers

import app.offer.RewardTracker

/**
 * Suspends while collecting RewardTracker's task list state into OfferCollector's shared instance.
 */
suspend fun waitForOffers(){
    RewardTracker.taskListState.collect(OfferCollector.instance)
}
