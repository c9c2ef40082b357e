/*
 * Bottom-sheet notice with one button that dismisses it. When ready, the sheet expands at once,
 * and onDismiss calls RewardReefContext.clear(true) whichever way the dialog closes.
 */
package app.reward.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.core.BaseBindingDialogFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.DialogVpnDetectedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class VpnDetectedDialog : BaseBindingDialogFragment<DialogVpnDetectedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBindingDelegate.binding.tvGet.setOnClickListener {
            dismiss()

        }
    }

    override fun onDialogReady(dialog: Dialog) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }




    /**
     * onDismiss covers the button as well as any other way of closing, so the context clear
     * follows each close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RewardReefContext.clear(true)
    }
}
