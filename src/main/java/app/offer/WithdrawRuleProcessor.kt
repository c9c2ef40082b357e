package app.offer

import app.request.LoadingState
import app.request.RequestRunner
import app.request.Success
import app.context.AppContextHolder
import com.app.rewardreef.data.entity.WithdrawRule

/**
 * Rebuilds pendingOffers per locked rule and caches each rule's items, then publishes the list on
 * withdrawRulesState, including null.
 */
class WithdrawRuleProcessor(private val owner: RewardTracker) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val list = result as List<WithdrawRule>?
        if (list != null) {
            for (item in list) {
                if (item.isUnlocked == false) {
                    // Keep only the required offers whose apps are installed
                    RewardTracker.pendingOffers.put(
                        item.platformType,
                        item.requiredOfferList?.filter { AppContextHolder.isAppInstalled(it.packageName) }
                            ?: emptyList())
                    // Filtered to installed apps, so equal sizes mean every required offer is
                    // installed; a null required list also matches an empty pending list.
                    val pending = RewardTracker.pendingOffers[item.platformType]
                    val pendingCount = pending?.size
                    val requiredCount = item.requiredOfferList?.size
                    if (pendingCount == requiredCount) {
                        val isLoading = RewardTracker.unlockState.value is LoadingState
                        val reqBlock = RequestConfigurer(item.platformType, owner)
                        // Launches the installed-offers check for this platform only when all
                        // required apps are present and no check is loading.
                        if (!isLoading) RequestRunner.launchRequest(owner.context, reqBlock)
                    }
                }
            }
        }
        if (list != null) {
            for (withdrawRule in list) {
                RewardTracker.inputItemCache.put(
                    PaymentMethod.fromPlatformType(withdrawRule.platformType),
                    withdrawRule.itemList
                )
            }
        }
        // Emitted even when list is null, so withdrawRulesState always leaves the loading state.
        RewardTracker.withdrawRulesState.value =
            Success(
                list
            )
    }
}
