package com.app.rewardreef.start

import android.content.Intent
import android.os.Looper
import app.offer.BanState
import app.offer.RewardTracker
import app.request.EmptyState
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.SplashActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app as the launcher starts it: splash, registration, then the main screen it opens. */
object StartTestSupport {
    /** A fresh backend and the app-wide state a new process starts with. */
    fun reset() = TestBackend.reset().also {
        // These flows live in objects that outlast a single test in the same JVM. Without this
        // reset, one test's Success or ban would leak into the next.
        BanState.banned.value = false
        listOf(RewardTracker.balanceState, RewardTracker.offerWallState, RewardTracker.taskListState, RewardTracker.syncState, RewardTracker.pendingCountState)
            .forEach { flow -> flow.value = EmptyState }
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RewardReefContext.instance, SplashActivity::class.java.name)

    /**
     * setup takes the splash through create, start, resume and visible, so its registration starts
     * before this returns.
     */
    fun splash(intent: Intent = launcherIntent()): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /** Waits for the splash to start the main screen and starts it from that intent. */
    fun follow(splash: SplashActivity): ActivityController<MainActivity> {
        // peek leaves the intent in place for the next line to take.
        TestBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    /** Lets [ms] of main-looper time pass (posted retries, animations). */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
