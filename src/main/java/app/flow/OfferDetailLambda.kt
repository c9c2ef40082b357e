package app.flow

import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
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
            activity.offerItem.value?.offerInfo?.offerId ?: run {
                CrashReport.postCatchedException(IllegalArgumentException("offerId is null"))
                null
            }
        }

        else -> {
            // lazy offerItem
            activity.intent.getStringExtra("offerItem")?.let { offerStr ->

                z2.x_2(k3.r_2(5))
                    .a(
                        OfferItem::class.java,
                        A2.e_2.a
                    ).a(offerStr)

            }
        }
    }
}
