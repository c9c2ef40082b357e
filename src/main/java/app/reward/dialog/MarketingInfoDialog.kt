/*
 * Shows a marketing prompt whose title, body and button labels all come from a MarketingInfo
 * argument. Reject only closes the dialog. Accept records an event, closes the dialog and opens
 * the info's url with an ACTION_VIEW intent.
 */
package app.reward.dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.core.BaseBindingDialogFragment
import app.core.ProviderFunction
import app.request.DataReporter

import com.app.rewardreef.data.entity.MarketingInfo
import com.app.rewardreef.databinding.DialogMarketingInfoBinding
import com.tencent.bugly.crashreport.CrashReport

class MarketingInfoDialog : BaseBindingDialogFragment<DialogMarketingInfoBinding>() {

    /**
     * Resolved lazily through lazyArguments, so the first read happens when onViewCreated binds
     * the texts.
     */
    private val marketingInfo: MarketingInfo by lazyArguments<MarketingInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDialogTitle.text = marketingInfo.title
            tvInstructions.text = marketingInfo.content
            tvAccept.text = marketingInfo.acceptText
            tvReject.text = marketingInfo.rejectText
            tvReject.setOnClickListener {
                dismissIfShown()
            }
            tvAccept.setOnClickListener {
                DataReporter.trackEvent(32)
                dismissIfShown()
                // A blank url skips the launch, so accepting then only records the event and
                // closes the dialog.
                marketingInfo.url.takeIf { it.isNotBlank() }?.let {
                    val context = requireContext()
                    val intent =
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(it)
                        }
                    try {
                        // If no app can handle the url, the exception is sent to Bugly and
                        // printed, and the click does not crash.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        CrashReport.postCatchedException(e)
                        e.printStackTrace()
                    }
                }

            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
