/*
 * Writes an offer-list outcome into the flow it was given: kind 0 stores Success with the
 * OfferListData, and any other kind stores ErrorState with the failed BaseResp.
 */
package app.offer

import app.request.ErrorState
import app.request.Success
import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.data.entity.OfferListData
import kotlinx.coroutines.flow.MutableStateFlow

class ResultForwarder(private val target: MutableStateFlow<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                target.value = Success(result as OfferListData?)
            }

            else -> {
                target.value = ErrorState(result as BaseResp<*>)
            }
        }
    }
}
