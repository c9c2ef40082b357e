/*
 * Withdrawal rule payload read by Moshi: currency, platform type, optional redemption rules keyed
 * by Long, required input items, and offers that must be installed before unlocking.
 */
package com.app.rewardreef.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawRule(
    val currency: String,
    val platformType: Int,
    val rule: Map<Long, RedemptionItem>?,
    val itemList: List<InputItem>,
    val requiredOfferList: List<UnlockOffer>?,
    // 未下发时默认为 true。
    val isUnlocked: Boolean? = true
) {
    @JsonClass(generateAdapter = true)
    data class UnlockOffer(
        val offerId: Long,
        val packageName: String
    )
}
