package paging

import androidx.viewpager2.widget.ViewPager2
import app.ui.offers.DiscoverAdapter
import app.ui.offers.DiscoverHeaderHolder

/**
 * Keeps the carousel's page for the next bind of [adapter], and restarts the five-second
 * auto-scroll wait after each page change while auto-scroll runs.
 */
class PageChangeCallback(
    val adapter: DiscoverAdapter,
    val holder: DiscoverHeaderHolder,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Stored first, so a rebind restores even a page the user swiped to.
        adapter.initialPage = position
        with(holder) {
            // Only while auto-scroll is pending; a swipe never starts a stopped carousel.
            if (handler.hasCallbacks(autoScrollTask)) {
                handler.removeCallbacks(autoScrollTask)
                // The full 5000 ms wait starts again after every turn, manual or automatic.
                handler.postDelayed(autoScrollTask, 5000)
            }
        }
    }
}
