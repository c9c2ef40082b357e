/*
 * Presents an offer whose unlock has a time limit, taken from an UnlockResult argument, and loads
 * its icon through Glide with rounded corners. Once the dialog is ready, a countdown starts if the
 * result carries remaining seconds, and destroying the view cancels it. Not now only closes the
 * dialog. The install button and the icon both report an event, close the dialog and open the
 * offer's detail screen.
 */
package app.reward.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.app.rewardreef.data.entity.UnlockResult
import com.app.rewardreef.data.entity.local.ReportData
import com.app.rewardreef.databinding.DialogUnlockPaypalBinding
import com.app.rewardreef.ui.activity.OfferDetailActivity
import app.core.BaseBindingDialogFragment
import app.request.DataReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class UnlockPaypalDialog : BaseBindingDialogFragment<DialogUnlockPaypalBinding>(), View.OnClickListener {
    private val unlockResult: UnlockResult by lazyArguments<UnlockResult>()
    private var countDownTimer: CountDownTimer? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBindingDelegate.binding.tvNotNow.setOnClickListener(this)
        Glide.with(viewBindingDelegate.binding.ivMaterial)
            .load(unlockResult.offerItem.offerInfo.iconLink)
            .transform(CenterCrop(), RoundedCorners(dp(8f)))
            .into(viewBindingDelegate.binding.ivMaterial)
        viewBindingDelegate.binding.tvInstallNow.setOnClickListener(this)
        viewBindingDelegate.binding.ivMaterial.setOnClickListener(this)
    }

    override fun onDialogReady(dialog: Dialog) {
        unlockResult.remainTimeInSecond?.let {
            // Cancels any timer left from an earlier ready callback, so only one countdown drives
            // the text at a time.
            countDownTimer?.cancel()
            // Seconds become milliseconds for CountDownTimer, which ticks every 1000 ms; for
            // example, 90 seconds gives 90000 ms.
            countDownTimer = UnlockCountDownTimer(it * 1000, this).start()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBindingDelegate.binding.tvNotNow -> dismiss()
            viewBindingDelegate.binding.tvInstallNow, viewBindingDelegate.binding.ivMaterial -> {
                DataReporter.report(ReportData(34,
                    unlockResult.offerItem.offerInfo.offerId))
                dismiss()
                // activity is read after dismiss and may be null, in which case no detail screen
                // opens.
                activity?.let {
                    OfferDetailActivity.startOfferDetail(it, unlockResult.offerItem)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }
}
