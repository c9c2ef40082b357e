package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.offer.RewardTracker
import app.request.LoadingState
import app.request.Success
import app.ui.empty.EmptyListAdapter
import app.ui.offers.OfferAdapter
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseBindingFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.databinding.FragmentSurveysBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The offers page of the offers tab: the task offers (status 1) as cards with their progress and
 * countdown.
 */
class OffersFragment : BaseBindingFragment<FragmentSurveysBinding>() {

    val offerAdapter = OfferAdapter(listOf())
    val emptyAdapter = EmptyListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = ConcatAdapter(offerAdapter, emptyAdapter)
        binding.srlContent.setOnRefreshListener { RewardReefContext.instance.rewardTracker().postStatusEvent(1) }
        collectFlow(RewardTracker.flowG, FlowCollector { state ->
            binding.srlContent.isRefreshing = state is LoadingState
            if (state is Success) {
                offerAdapter.items = (state.value as OfferListData?)?.offerList.orEmpty()
                emptyAdapter.shown = offerAdapter.items.isEmpty()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The page's list loads when first shown, unless it is loaded or in flight.
        val state = RewardTracker.flowG.value
        if (state !is Success && state !is LoadingState) RewardReefContext.instance.rewardTracker().postStatusEvent(1)
    }
}
