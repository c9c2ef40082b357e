package app.offers

import app.request.ErrorState
import app.request.Success
import com.app.rewardreef.data.entity.OfferItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the offers of each loaded task list as [UsageStatsSync.pendingReports]; a failed load
 * leaves an empty list, so a waiting sync goes on with the rows it has.
 */
class OfferCollector : FlowCollector<Any?> {
    /**
     * Any other value, such as a loading state, is ignored. A Success whose value is null gives an
     * empty list, and items that are not offers are dropped.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success -> UsageStatsSync.pendingReports = (value.value as List<*>?).orEmpty().filterIsInstance<OfferItem>()
            is ErrorState -> UsageStatsSync.pendingReports = UsageStatsSync.pendingReports ?: emptyList()
        }
    }

    companion object {
        @JvmField
        val instance = OfferCollector()
    }
}
