/*
 * Counts down the unlock window for UnlockPaypalDialog, rewriting its second instruction line
 * every second with the highlighted remaining time, and dismisses the dialog when the time runs
 * out.
 */
package app.reward.dialog

import android.graphics.Color
import android.os.CountDownTimer
import app.offer.OfferUtils.createHighlightedSpan
import com.app.rewardreef.R

class UnlockCountDownTimer(timerInMs: Long,private val owner:UnlockPaypalDialog) : CountDownTimer(timerInMs, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val timeText = formatTime(millisUntilFinished)
        owner.viewBindingDelegate.binding.tvInstructions2.text = createHighlightedSpan(owner.getString(R.string.unlock_limit_time), timeText, Color.WHITE, null, true)
    }

    override fun onFinish() {
        owner.dismiss()
    }
}
