/*
 * Counts down an offer's end time once per second inside a TaskOfferHolder. On finish it posts a
 * refresh of that holder onto the owner's RecyclerView.
 */
package app.ui.offers

import android.os.CountDownTimer
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import app.reward.dialog.formatTime
import refresh.OfferRefreshRunnable

class OfferCountdownTimer(
    val holder: TaskOfferHolder,
    val offer: OfferItem,
    val owner: OfferAdapter,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    /**
     * Throws if the owner is not attached to a RecyclerView, since recyclerView is null then.
     */
    override fun onFinish() {
        owner.run {
            recyclerView?.post(
                OfferRefreshRunnable(
                    this@OfferCountdownTimer.owner, holder
                )
            )
                ?: throw IllegalStateException("Please get it after onAttachedToRecyclerView()")
        }
    }

    /**
     * The countdown view's tag holds the id of the offer it currently shows. Once the recycled
     * holder shows another offer, the timer cancels itself instead of writing over it.
     */
    override fun onTick(millisUntilFinished: Long) {
        holder.binding.tvCountdown.run {
            if (tag == offer.offerInfo.offerId) text = context.getString(
                R.string.offer_ends_in,
                formatTime(millisUntilFinished)
            )
            else this@OfferCountdownTimer.cancel()
        }
    }
}
