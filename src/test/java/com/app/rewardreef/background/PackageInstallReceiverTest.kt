/*
 * Sends package-added broadcasts through the Robolectric application and checks what the receiver
 * starts in response. A fresh install must start the splash with the package name taken from the
 * data URI and a "from" extra. The same broadcast flagged as replacing must start nothing.
 */
package com.app.rewardreef.background

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: a package installed while the app runs opens the splash with its name. */
@RunWith(RobolectricTestRunner::class)
class PackageInstallReceiverTest {
    private val app get() = RewardReefContext.instance

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    @Test
    fun anInstalledPackageOpensTheSplashWithIt() {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        // Broadcasts are delivered on the main looper, so it is idled before the started activity
        // is looked for.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("PackageInstallReceiver", opened.getStringExtra("from"))
        assertEquals("com.example.game", opened.getStringExtra("packageName"))

        // An update of an installed package is no install.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes what it returns, so null here means the replacing broadcast
        // started nothing new.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
