package tabs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.RedeemCard
import base.BaseBindingFragment
import com.app.rewardreef.databinding.FragmentRedeemBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One page of the shop tab: the redeem cards of one payout method, or of all of them.
 */
class TabFragment : BaseBindingFragment<FragmentRedeemBinding>() {

    /** The page's cards. */
    val itemAdapter = lazy { RedeemCardList() }

    /** Whether the withdraw rules are loading; shown as the pull-to-refresh spinner. */
    val loadingState = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.rvRedeemCard.layoutManager = LinearLayoutManager(requireContext())
        binding.srlRedeem.isEnabled = false
        collectFlow(loadingState, FlowCollector { binding.srlRedeem.isRefreshing = it })
    }

    /**
     * The cards given to the page. They are not drawn yet: `app/ui/offers/RedeemCardAdapter.kt`
     * draws them once its list-adapter base (`adapter.ItemListAdapter`) is in the build.
     */
    class RedeemCardList {
        var items: List<RedeemCard> = emptyList()
            private set

        /** Replaces the cards with [list]. */
        fun submit(list: List<RedeemCard>) {
            items = list
        }
    }
}
