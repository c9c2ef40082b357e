/*
 * Lists past withdrawals in a RecyclerView, fed by withdrawHistoryState from the activity-scoped
 * PaymentViewModel. onViewCreated starts collecting that state in lifecycleScope and passes each
 * list of records to the adapter. onResume asks the view model to reload unless a load is already
 * running, so returning to the dialog refreshes the list.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.rewardreef.databinding.DialogWithdrawalHistoryBinding
import app.core.BaseBindingDialogFragment
import app.request.LoadingState
import app.reward.payment.PaymentViewModel
import app.ui.offers.HistoryAdapter
import kotlinx.coroutines.launch

class WithdrawalHistoryDialog : BaseBindingDialogFragment<DialogWithdrawalHistoryBinding>() {

    val viewModel by activityViewModels<PaymentViewModel>()
    val historyAdapter by lazy { HistoryAdapter() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBindingDelegate.binding.rvRedeemHistory.layoutManager =
            LinearLayoutManager(context)
        viewBindingDelegate.binding.rvRedeemHistory.adapter = historyAdapter
        // This is the fragment's lifecycleScope, which is tied to the fragment rather than to its
        // view lifecycle.
        lifecycleScope.launch {
            viewModel.withdrawHistoryState.collectWithdrawalRecords { historyItems ->
                historyAdapter.submit(historyItems)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Skip reloading while a request is already in progress
        if (viewModel.withdrawHistoryState.value !is LoadingState) {
            viewModel.loadWithdrawalHistory()
        }
    }

}
