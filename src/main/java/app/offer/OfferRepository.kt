package app.offer

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.StateFlow

/**
 * Set when the server answers 403: the user is banned.
 */
object OfferRepository {
    val enabled = MutableLiveData(false)

    /** The task list's state: loading, the offers the user has started, or the error. */
    val offerFlow: StateFlow<Any> get() = RewardTracker.taskListState
}
