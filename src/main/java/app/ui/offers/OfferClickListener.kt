/*
 * Handles a click on an offer. Kind 0 opens TaskDetailActivity with the offer serialized to JSON
 * by Moshi under the extra offerItem, and it needs a list owner whose context is a MainActivity.
 * Any other kind, unless debounced, records an event, launches the start request for the offer and
 * opens it through OfferUtils. That path uses the screen context if one was given, else the
 * owner's, and the context must be a BaseActivity.
 */
package app.ui.offers

import android.content.Intent
import com.app.rewardreef.ui.ClickDebounce
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import app.request.DataReporter
import ui.BaseActivity
import android.content.Context
import com.squareup.moshi.Moshi
import app.offer.OfferUtils

class OfferClickListener(
    val owner: OfferAdapter?,
    val offer: OfferItem,
    val kind: Int
) : View.OnClickListener {
    /** The screen the offer opens on when no list [owner] gives it: the task detail's Play. */
    private var screen: Context? = null

    /**
     * Builds a listener with no owner, so it fits only kinds other than 0.
     */
    constructor(kind: Int, screen: Context, offer: OfferItem) : this(null, offer, kind) {
        this.screen = screen
    }

    override fun onClick(v: View) {
        val id = v.id
        val currentTimeMillis = System.currentTimeMillis()
        when (kind) {
            0 -> owner!!.context.let {
                it as MainActivity
                it.startActivity(Intent(
                    it, TaskDetailActivity::class.java
                ).putExtra(
                    "offerItem",
                    Moshi.Builder().build().adapter(OfferItem::class.java).toJson(offer)
                ))
            }

            else -> if (currentTimeMillis - ClickDebounce.lastClickTime >= 500 || id != ClickDebounce.lastViewId) {
                // ClickDebounce is shared by all listeners: a click gets here when 500ms have gone
                // by or it comes from a different view id. The same view clicked at 1000ms and
                // again at 1300ms is dropped, since 300 < 500.
                ClickDebounce.lastClickTime = currentTimeMillis
                ClickDebounce.lastViewId = id
                DataReporter.trackEvent(19)
                // The offer click: the server then lists the offer as started, and the play-time sync stores it in my_apps.
                app.request.RequestRunner.launchRequest(screen ?: owner!!.context) { app.offers.NetRequestLambda(app.model.MyApp(offer.offerInfo.packageName, offer.offerInfo.offerId), 1)(this) }
                (screen ?: owner!!.context).let { ctx -> with(OfferUtils) { (ctx as BaseActivity).openOfferWithDefaults(offer) } }
            }
        }
    }
}
