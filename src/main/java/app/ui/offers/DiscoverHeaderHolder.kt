/*
 * Holds the views of the discover header and the objects that keep its carousel running. These are
 * the pager's adapter, an empty-state view stacked over the header, and a main-thread handler that
 * PageLifecycleObserver uses to schedule autoScrollTask.
 */
package app.ui.offers

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.databinding.ViewDiscoverHeaderBinding
import com.app.rewardreef.DisplayUtils
import app.ui.empty.EmptyStateViews
import pageradapter.AutoScrollRunnable
import androidx.viewpager2.widget.MarginPageTransformer
import recycler.RecyclerHolder

class DiscoverHeaderHolder private constructor(
    openDetail: (OfferItem) -> Unit, val binding: ViewDiscoverHeaderBinding
) :
    RecyclerHolder(binding.root) {

    constructor(view: RecyclerView, openDetail: (OfferItem) -> Unit) : this(
        openDetail,
        ViewDiscoverHeaderBinding.inflate(
            LayoutInflater.from(
                view.context
            ), view, false
        )
    )

    /**
     * Starts empty; DiscoverAdapter.bindItem fills it on every bind.
     */
    val topGamesAdapter = TopOfferAdapter(listOf(), openDetail)
    val emptyView = EmptyStateViews.createEmptyView(
        binding.root, binding.root.context.getString(R.string.no_offers_found)
    )

    /** 处理滚动的逻辑 */
    val handler = Handler(Looper.getMainLooper())
    val autoScrollTask = AutoScrollRunnable(this)
    val lifecycleObserver = (PageLifecycleObserver(this))

    /**
     * Runs after the property initializers above, so the adapter and empty view already exist. The
     * 5-page offscreen limit holds only until the first bind sets 1. The transformer leaves a 24dp
     * gap between pages.
     */
    init {
        binding.vpTopGames.setAdapter(topGamesAdapter)
        binding.vpTopGames.offscreenPageLimit = 5
        binding.vpTopGames.setPageTransformer(MarginPageTransformer(DisplayUtils.dpToPx(24.0f)))
        with(binding.root) {
            // Match-parent in both directions, so when shown the empty view covers the whole
            // header.
            emptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            addView(emptyView)
        }
    }
}
