/*
 * Binds the home tab's list to RewardTracker.offerWallState while the view is started. The loading
 * state drives the refresh spinner, and each successful load builds the list's adapters again.
 * Pull-to-refresh asks the shared tracker for offer list 0.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.attribution.DetailCallback
import app.flow.ClickDispatcher
import app.offer.RewardTracker
import app.request.LoadingState
import app.request.Success
import app.ui.offers.AppOfferAdapter
import app.ui.offers.DiscoverAdapter
import base.BaseBindingFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.databinding.FragmentHomeBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The main screen's first tab: the discover list of offers, with the settings gear. The header
 * shows the pinned offers in the top-games carousel, the cards below the other offers.
 */
class MenuFragment : BaseBindingFragment<FragmentHomeBinding>() {
    /**
     * Lazy, so the application's tracker is first looked up when it is first needed, not when the
     * fragment is built.
     */
    @JvmField
    val rewardTracker = lazy { RewardReefContext.instance.rewardTracker() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.ivSetting.setOnClickListener(ClickDispatcher(10, this))
        binding.rvAllOffers.layoutManager = LinearLayoutManager(requireContext())
        binding.srlAllOffers.setOnRefreshListener { rewardTracker.value.loadOfferList(0) }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        collectFlow(RewardTracker.offerWallState, FlowCollector { state ->
            binding.srlAllOffers.isRefreshing = state is LoadingState
            // Loading and error states leave the last list on screen.
            if (state is Success) {
                val offers = (state.value as OfferListData?)?.offerList.orEmpty()
                // Offers with isPinned 1 go to the carousel and all others go to the cards; pinned
                // flags [1, 0, 0] give one top offer and two popular ones.
                val (top, popular) = offers.partition { it.offerInfo.isPinned == 1 }
                val openDetail = DetailCallback(0, requireContext())
                // Each success replaces the adapters wholesale, and the popular list is handed to
                // both DiscoverAdapter and AppOfferAdapter.
                binding.rvAllOffers.adapter = ConcatAdapter(
                    DiscoverAdapter(popular, top, listOf(), openDetail),
                    AppOfferAdapter(popular, openDetail),
                )
            }
        })
    }
}
