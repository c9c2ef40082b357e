package app.viewmodel

import androidx.lifecycle.ViewModel
import com.app.rewardreef.RewardReefContext

/**
 * An offers page's view model: the offer status it lists (1 offers, 2 surveys) and the tracker its
 * requests run on.
 */
class OfferViewModel(private val status: Int) : ViewModel() {
    /**
     * Fetched once, when the view model is created.
     */
    val rewardTracker = RewardReefContext.instance.rewardTracker()

    fun currentStatus(): Int = status
}
