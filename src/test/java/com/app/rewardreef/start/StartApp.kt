/*
 * Runs the app's start path as one test. It begins with a launcher intent on SplashActivity, goes
 * through registration against the test backend and reaches MainActivity once its payout state has
 * loaded. Each screen is saved as a PNG under target, and the backend's recorded requests are
 * printed at the end. NATIVE graphics mode lets view.draw render real pixels into the bitmaps.
 * ShadowLog writes to stdout, so the app's log shows with the output.
 */
package com.app.rewardreef.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.reward.payment.PaymentViewModel
import app.request.Success
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): the app as a phone starts it, from its launcher intent, against the
 * backend stand-in on loopback; the screens it reaches go to target/start-*.png, the log to stdout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        ShadowLog.stream = System.out
        val backend = TestBackend.reset()
        val app = RewardReefContext.instance
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        snapshot(splash, "start-1-splash.png")

        // The splash registers the device, then opens the main screen.
        TestBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // Takes the intent the wait above peeked at.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val payments = main.getViewModel() as PaymentViewModel
        TestBackend.waitFor { payments.payoutState.value is Success }
        // The sleep gives background work time to finish, and idling runs what it posted before
        // the snapshot.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        snapshot(main, "start-2-main.png")

        println("---- requests the backend stand-in got ----")
        backend.state.calls.forEach { println("${it.path} ${it.body}") }
    }

    private fun snapshot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a view that has no size yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Resolved against the working directory of the test run.
        val file = File("target", name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
