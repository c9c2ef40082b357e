package app.flow

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.SplashActivity
import app.reward.dialog.UnsupportedAreaDialog
import app.offers.UsageStatsSync
import app.tasks.DispatchRunnable

/**
 * Callbacks of the splash request.
 *
 * `kind` selects the body:
 * 0 Success branch (set the authorized flag, start the sync, navigate to MainActivity)
 * 1 Failure branch (403 clears the flag, 1029 shows a dialog, any other code counts a retry
 *   and posts [DispatchRunnable] after one second)
 */
internal class SplashNetCallback(private val activity: SplashActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Set before navigation so the main screen sees the authorized state.
                RewardReefContext.instance.isAuthorized = true
                UsageStatsSync.startSync()
                // CLEAR_TASK together with NEW_TASK drops the splash from the back stack, so Back
                // cannot return to it.
                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java
                    ).putExtra("main_tab", activity.mainTab).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                activity.finish()
            }

            else -> {
                // The error callback always receives a BaseResp; any other type throws a
                // ClassCastException.
                val error = value as BaseResp<*>
                when (error.code) {
                    403 -> {
                        // A 403 only clears the flag; no retry is scheduled and the splash stays
                        // open.
                        RewardReefContext.instance.isAuthorized = false
                    }
                    1029 -> UnsupportedAreaDialog()
                        .showDialog(activity.supportFragmentManager, null)
                    else -> {
                        // NetworkCheckTask stops at three retries, so this count caps the loop of
                        // delayed reposts.
                        activity.retryCount.incrementAndGet()
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(2, activity),
                            1000
                        )
                    }
                }
            }
        }
    }
}
