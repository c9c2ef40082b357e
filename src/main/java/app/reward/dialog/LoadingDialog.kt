package app.reward.dialog

import android.app.Dialog

import app.core.BaseDialog

import com.app.rewardreef.databinding.DialogLoadingBinding

class LoadingDialog : BaseDialog<DialogLoadingBinding>() {

    override fun onCreateDialog(dialog: Dialog){
        super.onCreateDialog(dialog)
        // The transparent theme is applied after the base class has built the dialog.
        setDialogTheme(com.app.rewardreef.R.style.TransparentDialogTheme)
    }
}
