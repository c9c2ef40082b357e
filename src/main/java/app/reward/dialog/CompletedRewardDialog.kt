/*
 * Tells the user that a download task paid out the coin count from the "coins" argument. One
 * button only closes the dialog; the other takes the user to the shop tab. It switches tabs in
 * place when the host is a MainActivity; otherwise it starts one and passes the tab in the
 * "main_tab" extra.
 */
package app.reward.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.core.BaseBindingDialogFragment
import app.flow.MainTab
import app.offer.OfferUtils

import com.app.rewardreef.R
import com.app.rewardreef.databinding.DialogCompletedBinding
import com.app.rewardreef.ui.activity.MainActivity

class CompletedRewardDialog : BaseBindingDialogFragment<DialogCompletedBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coins = requireArguments().getInt("coins")
        // dismissIfShown does not return from onViewCreated, so the rest of the setup still runs
        // and the text shows "0" coins.
        if (coins == 0) {
            dismissIfShown()
        }
        binding.tvRewardText.text = OfferUtils.createHighlightedSpan(
            requireContext().getString(R.string.download_task_completed),
            "$coins " + requireContext().getString(R.string.coins_unit),
            requireContext().getColor(R.color.textColorHighlight)
        )
        binding.tvGet.setOnClickListener {
            dismissIfShown()
        }
        binding.tvReceiveNow.setOnClickListener {
            dismissIfShown()
            val activity = requireActivity()
            if (activity is MainActivity) {
                activity.selectTab(MainTab.SHOP)
            } else {
                val context = requireActivity()
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("main_tab", MainTab.SHOP)
                context.startActivity(intent)
            }
        }
    }

}
