/*
 * Bottom-sheet notice with a single button that closes it. The sheet is forced fully expanded when
 * it is ready, and every dismissal, whether by the button or otherwise, calls
 * RewardReefContext.clear(true).
 */
package app.reward.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.core.BaseBindingDialogFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.DialogUnsupportedAreaBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.fragment.app.FragmentManager

class UnsupportedAreaDialog : BaseBindingDialogFragment<DialogUnsupportedAreaBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBindingDelegate.binding.tvGet.setOnClickListener {
            dismiss()
        }
    }

    override fun onDialogReady(dialog: Dialog) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // The dialog is shown only while the FragmentManager has not saved its state; otherwise
        // the call does nothing. The given tag is dropped and null is passed on.
        if (!fragmentManager.isStateSaved) {
            super.showDialog(fragmentManager,null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        RewardReefContext.clear(true)
    }
}
