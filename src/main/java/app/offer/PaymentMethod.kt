package app.offer

import androidx.annotation.DrawableRes
import com.app.rewardreef.R

/**
 * A payout method, by the platform type number the server uses for it.
 */
enum class PaymentMethod(val platformType: Int) {
    None(0),
    PayPal(1),
    GiftCard(2),
    MobileTopUp(3);

    /**
     * The method's icon.
     */
    @DrawableRes
    fun paymentMethodIcon(): Int =
        when (this) {
            None -> R.drawable.ic_payment_none
            PayPal -> R.drawable.ic_payment_paypal
            GiftCard -> R.drawable.ic_payment_gift_card
            MobileTopUp -> R.drawable.ic_payment_mobile_top_up
        }

    companion object {
        /**
         * An unknown or null type maps to None instead of throwing. Example: 3 gives MobileTopUp,
         * and 7 gives None.
         */
        fun fromPlatformType(type: Int?): PaymentMethod = entries.firstOrNull { it.platformType == type } ?: None
    }
}
