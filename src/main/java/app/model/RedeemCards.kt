package app.model

import app.offer.PaymentMethod
import com.app.rewardreef.data.entity.WithdrawRule

/**
 * The payout tiers of the withdraw rules as redeem cards, one per tier of each rule.
 */
fun List<WithdrawRule>.toRedeemCards(): List<RedeemCard> =
    flatMap { rule ->
        rule.rule.orEmpty().map { (id, tier) ->
            RedeemCard(
                PaymentMethod.fromPlatformType(rule.platformType), id, rule.currency, tier.amount,
                tier.integral, rule.isUnlocked != false, tier.totalTimes, tier.availableTimes
            )
        }
    }
