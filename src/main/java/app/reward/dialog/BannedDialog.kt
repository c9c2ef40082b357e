/*
 * Shows a ban notice as a bottom sheet opened fully, with part of the message drawn in the
 * highlight color, and tells AppContextHolder when it closes. Any tag passed to show is ignored,
 * and the dialog is always added as "bannedDialog".
 */
package app.reward.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import app.context.AppContextHolder
import app.core.BaseBindingDialogFragment
import app.offer.OfferUtils

import com.app.rewardreef.R
import com.app.rewardreef.databinding.DialogBannedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BannedDialog : BaseBindingDialogFragment<DialogBannedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = getString(R.string.banned_content_str1)
        val highlighted = getString(R.string.banned_content_str2)
        binding.tvInstructions.text = OfferUtils.createHighlightedSpan(
            text,
            highlighted,
            requireContext().getColor(R.color.textColorHighlight)
        )
        binding.tvGet.setOnClickListener {
            dismissIfShown()
        }
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Calling show after the manager has saved its state would throw, so the call is dropped.
        if (manager.isStateSaved) return
        super.show(manager, "bannedDialog")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: the button, a back press or a tap outside.
        AppContextHolder.onBannedDialogDismissed()
    }
}
