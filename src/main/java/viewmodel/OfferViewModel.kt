package viewmodel

import com.app.rewardreef.RewardReefContext

/**
 * One page of the offers tab: the offer status it lists (1 offers, 2 surveys) and the tracker
 * that requests that list.
 */
class OfferViewModel(private val status: Int) {
    @JvmField
    val statusTracker = lazy { RewardReefContext.instance.rewardTracker() }

    fun currentStatus(): Int = status
}
