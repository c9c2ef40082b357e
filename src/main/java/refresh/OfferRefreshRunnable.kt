package refresh

import app.ui.offers.OfferAdapter
import app.ui.offers.TaskOfferHolder

/**
 * Posted when an offer card's countdown has run out: the offer the card shows has ended, so it
 * leaves the list, and its timer is forgotten.
 */
class OfferRefreshRunnable(val adapter: OfferAdapter, val holder: TaskOfferHolder) : Runnable {
    override fun run() {
        // The card's countdown view is tagged with the id of the offer it shows.
        val offerId = holder.binding.tvCountdown.tag
        adapter.timers.remove(offerId)
        // Every item with that id goes; the rest keep their order.
        adapter.items = adapter.items.filter { it.offerInfo.offerId != offerId }
    }
}
