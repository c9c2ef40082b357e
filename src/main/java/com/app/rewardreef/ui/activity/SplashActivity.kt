/*
 * Decides where an app launch goes. onCreate first lets handleIntent copy the tab, source and
 * package extras into fields and maybe end early. It then shows BannedDialog whenever BanState
 * reports a ban and drops a duplicate launcher start. Next it either runs NetworkCheckTask on the
 * lifecycle scope while the device is not authorized, or forwards to MainActivity with the stored
 * tab. onNewIntent reruns handleIntent on a reused instance, which updates the fields but starts
 * no navigation.
 */
package com.app.rewardreef.ui.activity

import app.core.BindingActivity
import app.flow.MainTab
import app.flow.NetworkCheckTask
import app.request.DataReporter
import app.offer.BanState
import app.reward.dialog.BannedDialog
import app.notify.DailyRewardNotifier
import kotlinx.coroutines.launch
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.ActivitySplashBinding
import com.app.rewardreef.WindowUtils
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.atomic.AtomicInteger

class SplashActivity : BindingActivity<ActivitySplashBinding>() {

    companion object {
        const val INITIAL_RETRY_COUNT = 0
    }

    val retryCount = AtomicInteger(INITIAL_RETRY_COUNT)

    /**
     * Filled by handleIntent and handed to MainActivity as "main_tab"; null when the extra is
     * missing.
     */
    var mainTab: MainTab? = null

    var fromSource: String = ""

    var targetPackageName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setLightStatusBar(this, true)

        // handleIntent has to run first so the fields are set; true means it already started
        // another app and finished this one.
        if (handleIntent(intent)) return

        // A 403 to the registration sets the ban flag: the banned notice.
        BanState.banned.observe(this) { banned -> if (banned) BannedDialog().show(supportFragmentManager, null) }

        // A MAIN and LAUNCHER start while this is not the task root means the app's task already
        // exists, so this extra splash closes and the existing task shows.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }

        val isAuthorized = RewardReefContext.instance.isAuthorized
        if (!isAuthorized) {
            // Until the device's registration is accepted, a check task runs on the lifecycle scope
            // (it sends the registration) instead of going straight on.
            lifecycleScope.launch { NetworkCheckTask(this@SplashActivity).run() }
        } else {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("main_tab", mainTab)
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the
                // activities above it instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * @return 是否需要中断正常启动流程
     */
    fun handleIntent(intent: Intent?): Boolean {
        // Missing extras become null or empty strings, so the source checks below never compare
        // against null.
        mainTab = intent?.getSerializableExtra("main_tab") as MainTab?
        fromSource = intent?.getStringExtra("from") ?: ""
        targetPackageName = intent?.getStringExtra("packageName") ?: ""

        if (fromSource == "PackageInstallReceiver") {
            DataReporter.trackEvent(29)

            // 安装完成后直接尝试打开app
            val launchIntent = packageManager.getLaunchIntentForPackage(targetPackageName)
            // With no launch intent for the package, the code falls through and returns false, so
            // normal startup goes on. A failed start is swallowed, but the splash still finishes.
            if (launchIntent != null) {
                runCatching { startActivity(launchIntent) }
                finish()
                return true
            }
        } else if (fromSource == "DailyAlarmReceiver") {
            DataReporter.trackEvent(30)

            runCatching {
                // 取消提醒通知
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Cancels the daily reward notification; a failure is reported and does not stop startup.
                notificationManager.cancel(DailyRewardNotifier.NOTIFICATION_ID)
            }.onFailure { CrashReport.postCatchedException(it) }
        }

        // 继续正常启动流程
        return false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The result is ignored here, so an early exit only opens the other app and this activity
        // stays.
        handleIntent(intent)
    }
}
