package app.ui.home

import app.offer.RewardTracker
import app.ui.offers.OfferAdapter
import com.app.rewardreef.data.entity.OfferItem

/**
 * The offers page of the offers tab: the task offers (status 1) as cards with their progress and
 * countdown.
 */
class OffersFragment : StatusPageFragment(1, RewardTracker.taskOffersState) {

    /**
     * Starts empty; show() replaces its items with each loaded list.
     */
    val offerAdapter = OfferAdapter(listOf())

    override fun rows() = listOf(offerAdapter)

    override fun show(offers: List<OfferItem>) {
        offerAdapter.items = offers
    }
}
