package app.viewmodel

import androidx.lifecycle.ViewModel
import com.app.rewardreef.RewardReefContext

/**
 * An offers page's view model: the tracker its requests run on.
 */
class OfferViewModel : ViewModel() {
    val rewardTracker = RewardReefContext.instance.rewardTracker()
}
