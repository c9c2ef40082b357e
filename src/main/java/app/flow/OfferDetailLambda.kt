/*
 * Supplies the two lazy values of OfferDetailActivity: the offer parsed with Moshi from the
 * intent's JSON extra, and the offer id read from that parsed offer.
 */
package app.flow

import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
import com.squareup.moshi.Moshi
import com.tencent.bugly.crashreport.CrashReport

/**
 * Lazy bodies for [OfferDetailActivity].
 *
 * `kind` selects the body:
 * 0 lazy offerId
 * else lazy offerItem
 */
internal class OfferDetailLambda(
    private val activity: OfferDetailActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // lazy offerId
            activity.offerItem?.offerInfo?.offerId ?: run {
                // A missing offer or id is reported to the crash reporter as a handled exception
                // rather than thrown, and the value becomes null.
                CrashReport.postCatchedException(IllegalArgumentException("offerId is null"))
                null
            }
        }

        else -> {
            // lazy offerItem
            activity.intent.getStringExtra("offerItem")?.let { offerStr ->

                Moshi.Builder().build().adapter(OfferItem::class.java).fromJson(offerStr)

            }
        }
    }
}
