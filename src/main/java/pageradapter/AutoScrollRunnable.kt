package pageradapter

import app.ui.offers.DiscoverHeaderHolder

/**
 * Turns the top-games carousel to its next page and comes back after five seconds, until the
 * page observer removes it.
 */
class AutoScrollRunnable(val holder: DiscoverHeaderHolder) : Runnable {
    override fun run() {
        with(holder) {
            // With one page or none there is nothing to turn to.
            if (topGamesAdapter.itemCount > 1) {
                binding.vpTopGames.setCurrentItem(binding.vpTopGames.currentItem + 1, true)
            }
            // Reposts even with one page, so scrolling starts once more pages arrive.
            handler.postDelayed(this@AutoScrollRunnable, 5000)
        }
    }
}
