package events

import app.offer.RewardTracker

/**
 * The tracker's flows under the names the shop and offers tabs read them by.
 */
object AppFlows {
    /** The withdraw rules (`List<WithdrawRule>`). */
    val withdrawRulesState get() = RewardTracker.withdrawRulesState

    /** The result of unlocking a payout method. */
    val unlockState get() = RewardTracker.unlockState

    /** The notifications. */
    val noticeState get() = RewardTracker.noticeState
}
