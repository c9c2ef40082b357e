/*
 * Shows the task list from RewardTracker.taskListState as offer rows followed by an empty-view
 * row. That row appears only when a successful load returned no offers. The two adapters are
 * created once with the fragment, and each load changes only their contents.
 */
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
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.databinding.FragmentTasksBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The main screen's second tab: the offers the user has started, with their tasks ("my apps").
 */
class ShopFragment : BaseBindingFragment<FragmentTasksBinding>() {

    /**
     * As fields, these outlive the view and are attached again each time a view is created.
     */
    val offerAdapter = OfferAdapter(listOf())
    val emptyAdapter = EmptyListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.rvMyTasks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyTasks.adapter = ConcatAdapter(offerAdapter, emptyAdapter)
        // The refresh goes through the application's shared tracker.
        binding.srlMyTasks.setOnRefreshListener { RewardReefContext.instance.rewardTracker().loadTaskList() }
        collectFlow(RewardTracker.taskListState, FlowCollector { state ->
            binding.srlMyTasks.isRefreshing = state is LoadingState
            @Suppress("UNCHECKED_CAST")
            if (state is Success) {
                // A null value counts as an empty list and so shows the empty row.
                offerAdapter.items = (state.value as List<OfferItem>?).orEmpty()
                // This is set after the items, so it reflects the list just shown; shown notifies
                // the list only when its value flips.
                emptyAdapter.shown = offerAdapter.items.isEmpty()
            }
        })
    }
}
