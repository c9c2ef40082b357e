/*
 * Redeem card with payment method, money amount, coin cost, unlock state and nullable usage
 * counts.
 */
package app.model

import app.offer.PaymentMethod

data class RedeemCard(
    val paymentMethod: PaymentMethod,
    val id: Long,
    val currency: String,
    val money: Double,
    val coin: Int,
    val isUnlocked: Boolean,
    val totalTimes: Int?,
    val availableTimes: Int?
)
