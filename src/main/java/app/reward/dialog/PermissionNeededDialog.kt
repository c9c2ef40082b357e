/*
 * Tells the user a permission is missing, with a phrase built from two strings highlighted. It
 * records one event a second after it appears and another when it is cancelled. Its button
 * listener is a ClickDispatcher built with 5 and this dialog.
 */
package app.reward.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import app.core.BaseBindingDialogFragment
import app.flow.ClickDispatcher
import app.offer.OfferUtils
import app.request.DataReporter
import app.reward.payment.PaymentViewModel

import com.app.rewardreef.R
import com.app.rewardreef.databinding.DialogPermissionNeededBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionNeededDialog :
    BaseBindingDialogFragment<DialogPermissionNeededBinding>() {

    /**
     * Scoped to the host activity, so this is the same PaymentViewModel instance the activity and
     * its other fragments receive.
     */
    private val viewModel: PaymentViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = getString(R.string.permission_not_given1)
        val highlighted =
            getString(R.string.appearing) + " " + getString(R.string.on_this_screen)
        binding.tvRewardText.text = OfferUtils.createHighlightedSpan(
            text,
            highlighted,
            requireContext().getColor(R.color.textColorHighlight)
        )
        binding.tvGet.setOnClickListener(ClickDispatcher(5, this))
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        // The event is sent one second after the dialog is ready. The coroutine runs in
        // lifecycleScope, so destroying the fragment before then cancels the delay and the event
        // is never sent.
        lifecycleScope.launch(Dispatchers.IO)  {
            delay(1000)
            DataReporter.trackEvent(7)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        DataReporter.trackEvent(10)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

}
