/*
 * Supplies the lazy offer id and offer for TaskDetailActivity. The offer is parsed from the
 * intent's JSON extra; the id is read through activity.offerItem.value, so the offer must resolve
 * before the id can.
 */
package app.flow

import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.TaskDetailActivity
import com.squareup.moshi.Moshi
import com.tencent.bugly.crashreport.CrashReport

/**
 * Lazy bodies for [TaskDetailActivity].
 *
 * `kind` selects the body:
 * 0 lazy offerId
 * else lazy offerItem
 */
internal class TaskOfferLambda(
    private val activity: TaskDetailActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // A null offer or null id is posted to the crash reporter as a handled exception and
        // yields null instead of throwing.
        0 -> {
            // lazy offerId
            (activity.offerItem.value as OfferItem?)?.offerInfo?.offerId ?: run {
                CrashReport.postCatchedException(IllegalArgumentException("offerId is null"))
                null
            }
        }

        else -> {
            // lazy offerItem
            activity.intent.getStringExtra("offerItem")?.let { offerStr ->

                Moshi.Builder().build().adapter<OfferItem>(
                    OfferItem::class.java,
                    emptySet()
                ).fromJson(offerStr)

            }
        }
    }
}
