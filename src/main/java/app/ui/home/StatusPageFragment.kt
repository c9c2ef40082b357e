package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.request.LoadingState
import app.request.Success
import app.ui.empty.EmptyListAdapter
import base.BaseBindingFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.databinding.FragmentSurveysBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A page of the offers tab: the offers of one [status] from the tracker's [flow], with the empty
 * view when none came; pull-to-refresh and the page's first showing load them.
 */
abstract class StatusPageFragment(private val status: Int, private val flow: StateFlow<Any>) :
    BaseBindingFragment<FragmentSurveysBinding>() {

    val emptyAdapter = EmptyListAdapter()

    /** The page's rows above the empty view. */
    abstract fun rows(): List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>

    /** Puts the loaded [offers] in the page's list. */
    abstract fun show(offers: List<OfferItem>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        // rows() is called on each view creation; the empty view is always the last row.
        binding.rvContent.adapter = ConcatAdapter(rows() + emptyAdapter)
        binding.srlContent.setOnRefreshListener { load() }
        collectFlow(flow, FlowCollector { state ->
            binding.srlContent.isRefreshing = state is LoadingState
            if (state is Success) {
                val offers = (state.value as OfferListData?)?.offerList.orEmpty()
                show(offers)
                // An empty or null list shows the empty row; any offer hides it.
                emptyAdapter.shown = offers.isEmpty()
            }
        })
    }

    /**
     * EmptyState and ErrorState load again on every resume, so a failed load retries when the page
     * returns.
     */
    override fun onResume() {
        super.onResume()
        // The page's list loads when first shown, unless it is loaded or in flight.
        val state = flow.value
        if (state !is Success && state !is LoadingState) load()
    }

    /**
     * Pull-to-refresh calls this without the resume check, so it loads even while a load is in
     * flight.
     */
    private fun load() = RewardReefContext.instance.rewardTracker().loadOfferList(status)
}
