/*
 * Binds the single header row of an offers list: a paged carousel of top offers, a popular-offers
 * title, and an empty-state view when both lists are empty. Each bind refills the holder's
 * TopOfferAdapter and picks a starting page once. It also swaps in a fresh page-change callback
 * and reattaches the holder's lifecycle observer to the menu fragment, so auto-scroll follows that
 * fragment's resume and pause. Holders come from createViewHolder as DiscoverHeaderHolder, whose
 * handler, observer and empty view this code drives.
 */
package app.ui.offers

import adapter.DelegateAdapter
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.DisplayUtils
import app.attribution.DetailCallback
import app.ui.home.MenuFragment
import paging.PageChangeCallback
import recycler.RecyclerHolder
import app.tasks.DispatchRunnable

/**
 * listOf(topList, popularList) puts top offers at index 0 and popular offers at index 1, the order
 * bindItem reads back.
 */
class DiscoverAdapter(
    popularList: List<OfferItem>, topList: List<OfferItem>, remainList: List<OfferItem>,
    openDetail: DetailCallback
) : DelegateAdapter(
    listOf(topList, popularList)
) {
    /**
     * Kept between binds so the callback registered last time can be removed before a new one is
     * added.
     */
    var pageChangeCallback: PageChangeCallback? = null
    var initialPage: Int? = null
    val openDetail: (OfferItem) -> Unit = openDetail

    override fun bindItem(holder: RecyclerHolder, item: Any?) {
        holder as DiscoverHeaderHolder
        val paramItem = item as List<List<OfferItem>>?
        val binding = holder.binding
        // Without this removal each rebind would leave one more callback attached to the pager.
        pageChangeCallback?.let { binding.vpTopGames.unregisterOnPageChangeCallback(it) }
        // Each bind sets 1 here, replacing the 5 set when the holder was created.
        binding.vpTopGames.offscreenPageLimit = 1
        if (paramItem == null || paramItem.size != 2) throw IllegalArgumentException(
            "HeaderAdapter's item size must be 2"
        )
        val topGamesList = paramItem[0]
        val popularGamesList = paramItem[1]
        if (topGamesList.isNotEmpty()) {
            binding.vpTopGames.isVisible = true
            binding.tvTopGames.isVisible = true
            // One item gets 24dp on both sides, while more than one gets 56dp on the right so the
            // next page shows at the edge. Turning clipToPadding off lets pages draw inside the
            // padding of the pager's first child, its RecyclerView.
            if (topGamesList.size == 1) {
                (binding.vpTopGames.getChildAt(0) as RecyclerView).run {
                    setPadding(DisplayUtils.dpToPx(24.0f), 0, DisplayUtils.dpToPx(24.0f), 0)
                    clipToPadding = false
                }
            } else (binding.vpTopGames.getChildAt(0) as RecyclerView).run {
                setPadding(DisplayUtils.dpToPx(24.0f), 0, DisplayUtils.dpToPx(56.0f), 0)
                clipToPadding = false
            }
            holder.topGamesAdapter.run { items = topGamesList; notifyDataSetChanged() }
            holder.topGamesAdapter.run {
                // Computed once per adapter and kept afterwards, so rebinding returns to the same
                // page. For example, with 3 items and a loopMultiplier of 5 the start is 3*5/2 =
                // 7, which steps up to 9, the first multiple of 3. With 0 or 1 items the start is
                // page 0.
                if (initialPage == null) initialPage = run {
                    if (items.size != 0 && items.size != 1) {
                        // start near the middle of the looped range, aligned to the first item
                        var page = items.size * loopMultiplier / 2
                        while (page % items.size != 0) page++
                        page
                    } else 0
                }
            }
            val initialPage = initialPage!!
            // false jumps straight to the page without a smooth-scroll animation.
            binding.vpTopGames.setCurrentItem(initialPage, false)

            pageChangeCallback = PageChangeCallback(this, holder).also {
                binding.vpTopGames.registerOnPageChangeCallback(
                    it
                )
            }

            // This is null unless the context is a MainActivity holding a MenuFragment, and then
            // no observer is attached. Removing first avoids a double registration. Adding brings
            // the observer up to the fragment's current state, so a resumed fragment starts the
            // auto-scroll at once.
            val lifecycle = (context as? MainActivity)?.supportFragmentManager?.fragments
                ?.find { it is MenuFragment }?.lifecycle
            with(holder.lifecycleObserver) {
                lifecycle?.removeObserver(this)
                lifecycle?.addObserver(this)
            }
        } else {
            binding.vpTopGames.isVisible = false
            binding.tvTopGames.isVisible = false
        }
        if (popularGamesList.isNotEmpty()) binding.tvPopularGames.isVisible = true
        else binding.tvPopularGames.isVisible = false
        val params = binding.root.layoutParams
        // A match-parent height (-1) lets the empty view fill the space when both lists are empty;
        // otherwise the row wraps its content (-2). Reassigning layoutParams makes the change take
        // effect.
        if (topGamesList.isEmpty() && popularGamesList.isEmpty()) {
            holder.emptyView.isVisible = true
            params.height = -1
        } else {
            holder.emptyView.isVisible = false
            params.height = -2
        }
        binding.root.layoutParams = params

        // Posted to the pager's queue, so it runs after the layout requested above.
        binding.vpTopGames.post(DispatchRunnable(3, holder))
    }

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        return DiscoverHeaderHolder(parent, openDetail)
    }

}
