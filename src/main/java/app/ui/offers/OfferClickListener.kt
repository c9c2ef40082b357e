package app.ui.offers

import android.content.Intent
import android.support.v4.media.session.a_2
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import events.EventTracker
import json.JsonEngine
import jsonutil.JsonAnnotations
import app.offer2.OfferUtils
import serial.JsonSetup

class OfferClickListener(
    val owner: OfferAdapter,
    val offer: OfferItem,
    val kind: Int
) : View.OnClickListener {
    /**
     * Kind 0 opens task detail with the offer as JSON in the "offerItem" extra. Other kinds open
     * the offer but ignore a repeat click on the same view within 500 ms.
     */
    override fun onClick(v: View) {
        val id = v.id
        val currentTimeMillis = System.currentTimeMillis()
        when (kind) {
            0 -> owner.context().let {
                // The context must be a MainActivity, or this cast throws ClassCastException.
                it as MainActivity
                it.startActivity(Intent(
                    it, TaskDetailActivity::class.java
                ).putExtra(
                    "offerItem",
                    JsonEngine(JsonSetup(5)).adapter(OfferItem::class.java, JsonAnnotations.NONE).toJson(offer)
                ))
            }

            else -> if (currentTimeMillis - a_2.a >= 500 || id != a_2.b) {
                a_2.a = currentTimeMillis
                a_2.b = id
                EventTracker.track(19)
                owner.context().let { ctx -> OfferUtils.openOffer(ctx as FragmentActivity, offer) }
            }
        }
    }
}
