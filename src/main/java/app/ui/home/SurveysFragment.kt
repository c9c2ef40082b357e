package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.attribution.DetailCallback
import app.offer.RewardTracker
import app.request.LoadingState
import app.request.Success
import app.ui.empty.EmptyListAdapter
import app.ui.offers.HomeOfferAdapter
import app.ui.offers.SurveysHeaderAdapter
import base.BaseBindingFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.databinding.FragmentSurveysBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The surveys page of the offers tab: the surveys (status 2) under the surveys header.
 */
class SurveysFragment : BaseBindingFragment<FragmentSurveysBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        val surveyAdapter = HomeOfferAdapter(listOf(), DetailCallback(0, requireContext()))
        val emptyAdapter = EmptyListAdapter()
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = ConcatAdapter(SurveysHeaderAdapter(null), surveyAdapter, emptyAdapter)
        binding.srlContent.setOnRefreshListener { RewardReefContext.instance.rewardTracker().postStatusEvent(2) }
        collectFlow(RewardTracker.flowH, FlowCollector { state ->
            binding.srlContent.isRefreshing = state is LoadingState
            if (state is Success) {
                surveyAdapter.items = (state.value as OfferListData?)?.offerList.orEmpty()
                emptyAdapter.shown = surveyAdapter.items.isEmpty()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The page's list loads when first shown, unless it is loaded or in flight.
        val state = RewardTracker.flowH.value
        if (state !is Success && state !is LoadingState) RewardReefContext.instance.rewardTracker().postStatusEvent(2)
    }
}
