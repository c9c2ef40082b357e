package app.offer

/**
 * A payout method, by the platform type number the server uses for it.
 */
enum class PaymentMethod(val platformType: Int) {
    None(0),
    PayPal(1),
    GiftCard(2),
    MobileTopUp(3);

    companion object {
        fun fromPlatformType(type: Int?): PaymentMethod = entries.firstOrNull { it.platformType == type } ?: None
    }
}
