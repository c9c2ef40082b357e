package app.reward.dialog

import android.os.Bundle

import app.core.BaseBindingDialogFragment

import com.app.rewardreef.databinding.DialogLoadingBinding

class LoadingDialog : BaseBindingDialogFragment<DialogLoadingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent theme is set before the base class builds the dialog.
        setDialogTheme(com.app.rewardreef.R.style.TransparentDialogTheme)
    }

    fun showLoading(fragmentManager: androidx.fragment.app.FragmentManager, tag: String?) = showDialog(fragmentManager, tag)

    fun dismissLoading() = dismissIfShown()
}
