/*
 * Confirms a finished withdrawal by showing the platform icon and the amount, which also appears
 * highlighted in green inside a success sentence. The result arrives as a string argument and is
 * parsed lazily, and the payment method, amount text and marketing info are all derived from it.
 * After the dialog closes, a MarketingInfoDialog follows if the result held marketing info.
 */
package app.reward.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.WithdrawResult
import com.app.rewardreef.databinding.DialogWithdrawalSuccessBinding
import app.core.BaseBindingDialogFragment
import app.offer.PaymentMethod
import app.offer.OfferUtils.createHighlightedSpan
import com.bumptech.glide.Glide

class WithdrawalSuccessDialog : BaseBindingDialogFragment<DialogWithdrawalSuccessBinding>() {


    private val result:WithdrawResult? by lazy {
        arguments?.getString("result")?.parseWithdrawResult()
    }

    private val paymentMethod: PaymentMethod by lazy {
        PaymentMethod.fromPlatformType(result?.platformType)
    }

    private val amountText by lazy {
        // A missing result or amount falls back to $0.00, which onViewCreated treats as nothing to
        // show.
        result?.amount?:"$0.00"
    }
    private val marketingInfo by lazy {
        result?.marketingInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unknown platform or a zero amount closes the dialog at once without filling any
        // views. For example, an absent result argument gives a null result and therefore the
        // amount $0.00, which alone is enough to end up here.
        if (paymentMethod == PaymentMethod.None || amountText == "$0.00") {
            dismissIfShown()
            return
        }
        val platformIcon = paymentMethod.paymentMethodIcon()

        Glide.with(this).load(platformIcon)
            .into(viewBindingDelegate.binding.ivPlatformIcon)
        viewBindingDelegate.binding.tvRewardMoney.text = amountText

        val prefixText = getString(R.string.successfully_get)
        val prefixTextResult = createHighlightedSpan(
            prefixText,
            amountText,
            requireContext().getColor(R.color.green)
        )
        viewBindingDelegate.binding.tvRewardText.text = prefixTextResult
        viewBindingDelegate.binding.tvGet.setOnClickListener {
            dismiss()
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        marketingInfo?.let {
            // The follow-up dialog is shown on parentFragmentManager and receives the marketing
            // info as its arguments.
            MarketingInfoDialog().apply { arguments = it.toArguments() }.showDialog(parentFragmentManager,"MarketingInfoDialog")
        }
    }
}
