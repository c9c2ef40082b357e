package tabs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.offers.RedeemCardAdapter
import base.BaseBindingFragment
import com.app.rewardreef.databinding.FragmentRedeemBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One page of the shop tab: the redeem cards of one payout method, or of all of them.
 */
class TabFragment : BaseBindingFragment<FragmentRedeemBinding>() {

    /** The page's cards. */
    val itemAdapter = lazy { RedeemCardAdapter(emptyList()) }

    /** Whether the withdraw rules are loading; shown as the pull-to-refresh spinner. */
    val loadingState = MutableStateFlow(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bindingHolder.requireBinding()
        binding.rvRedeemCard.layoutManager = LinearLayoutManager(requireContext())
        // The lazy adapter is created on the first view and reused for later ones.
        binding.rvRedeemCard.adapter = itemAdapter.value
        // Pull-to-refresh is off, so the spinner only mirrors loadingState.
        binding.srlRedeem.isEnabled = false
        // A StateFlow emits its current value on collect, so the spinner is set at once.
        collectFlow(loadingState, FlowCollector { binding.srlRedeem.isRefreshing = it })
    }
}
