/*
 * Runs SplashActivity through five cases. A launcher start registers the device and hands over to
 * MainActivity with its coin header filled. A launcher tap on a splash that is not the task root
 * finishes at once. Registration refusals show the banned or unsupported-area dialog, and other
 * failures retry three times and then close the splash. A refusal answered after the splash
 * stopped shows nothing. A VPN network is reported in the body and answered with a dialog. Each
 * test starts from a reset backend, whose switches make registration fail.
 */
package com.app.rewardreef.start

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.reward.dialog.BannedDialog
import app.reward.dialog.UnsupportedAreaDialog
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.start.StartTestSupport.follow
import com.app.rewardreef.start.StartTestSupport.idleFor
import com.app.rewardreef.start.StartTestSupport.launcherIntent
import com.app.rewardreef.start.StartTestSupport.splash
import com.app.rewardreef.ui.activity.MainActivity
import com.app.rewardreef.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 1-4: the launcher intent, the device registration and its refusals, the VPN check. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RewardReefContext.instance
    private lateinit var backend: stubs.backend.BackendServer

    @Before
    fun setUp() {
        backend = StartTestSupport.reset()
    }

    @Test
    fun launchRegistersTheDeviceAndOpensTheMainScreen() {
        val splash = splash()
        val main = follow(splash).get()
        // single() also asserts that exactly one registration was sent.
        val body = backend.state.deviceInfoBodies.single()
        // 0 with no VPN; the VPN test expects 1.
        assertEquals(0, body.getInt("vpnStatus"))
        assertEquals("en", body.getJSONArray("language").getString(0))
        assertEquals("US", body.getString("country"))
        assertTrue(app.isAuthorized)
        assertTrue(splash.isFinishing)

        val binding = main.binding
        assertEquals(listOf("Menu", "Shop", "OffersSurveys", "Shop2"),
            (0 until binding.tlMain.tabCount).map { binding.tlMain.getTabAt(it)!!.text.toString() })
        // The coin header: the balance and the next payout tier above it
        TestBackend.waitFor { binding.pbCoinProcess.max > 0 }
        // Runs delayed main-looper work before the header texts are read.
        idleFor(1500)
        assertEquals(backend.state.balance.toString(), binding.tvCurrentCoin.text.toString())
        // The first tier is 1000 coins, which the hint shows as $ 1.0.
        assertEquals("1000", binding.tvNextLevelCoin.text.toString())
        assertEquals(backend.state.balance, binding.pbCoinProcess.progress)
        assertTrue(binding.tvNextPayoutHint.text.toString().contains("$ 1.0"))
    }

    @Test
    fun launcherTappedWhileTheAppRunsClosesTheExtraSplash() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent())
        // Set before setup, so onCreate already sees a splash that is not the task root.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val splash = controller.setup().get()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Nothing was registered.
        assertTrue(backend.state.deviceInfoBodies.isEmpty())
    }

    @Test
    fun refusedRegistrationBannedUnsupportedAreaOrRetriedThreeTimes() {
        // 403: the user stays out and sees the banned notice
        backend.state.banned = true
        val banned = splash()
        TestBackend.waitFor { banned.supportFragmentManager.findFragmentByTag("bannedDialog") != null }
        assertNull(shadowOf(banned).nextStartedActivity)
        // A 403 leaves the app unauthorized.
        assertFalse(app.isAuthorized)
        val bannedDialog = banned.supportFragmentManager.findFragmentByTag("bannedDialog") as BannedDialog
        bannedDialog.binding.tvGet.performClick()
        TestBackend.waitFor { !bannedDialog.isAdded }

        // 1029: the unsupported-area dialog, whose OK clears the app's state
        backend.state.banned = false
        backend.state.unsupportedCountry = true
        val unsupported = splash()
        TestBackend.waitFor { unsupported.supportFragmentManager.fragments.any { it is UnsupportedAreaDialog } }
        val areaDialog = unsupported.supportFragmentManager.fragments.first { it is UnsupportedAreaDialog } as UnsupportedAreaDialog
        areaDialog.binding.tvGet.performClick()
        TestBackend.waitFor { !areaDialog.isAdded }
        // The shadow ActivityManager records the call that clears the app's user data.
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)

        // Any other failure: three tries a second apart, then the splash closes
        backend.state.unsupportedCountry = false
        backend.state.failRegistration = true
        // Earlier splashes in this test already registered, so only the bodies sent after this
        // mark count.
        val before = backend.state.deviceInfoBodies.size
        val failing = splash()
        // Each poll advances the clock by a second, so the retries spaced a second apart come due
        // until the splash finishes.
        TestBackend.waitFor {
            idleFor(1000)
            failing.isFinishing
        }
        // Exactly three tries.
        assertEquals(3, backend.state.deviceInfoBodies.size - before)
        assertNull(shadowOf(failing).nextStartedActivity)
    }

    @Test
    fun refusalAnsweredAfterTheSplashStoppedShowsNoDialog() {
        backend.state.unsupportedCountry = true
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent())
        // The server answers only once the user has left the splash.
        synchronized(backend.state) { controller.setup().pause().stop() }
        val splash = controller.get()
        // The server has seen the request, so its answer is on its way.
        TestBackend.waitFor { backend.state.requestReports.isNotEmpty() }
        Thread.sleep(500)
        // The sleep lets the answer arrive, and idling runs what it posted to the main thread.
        idleFor(1500)
        // The refusal did not start a retry.
        assertEquals(0, splash.retryCount.get())
        assertTrue(splash.supportFragmentManager.fragments.isEmpty())
        // The banned notice is dropped alike.
        BannedDialog().show(splash.supportFragmentManager, null)
        // A dialog shown on the stopped splash is not added either.
        assertTrue(splash.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun aVpnOnTheDeviceShowsTheVpnDialog() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(vpn).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network a VPN transport with internet, which the registration body
        // reports.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)

        val main: MainActivity = follow(splash()).get()
        assertEquals(1, backend.state.deviceInfoBodies.single().getInt("vpnStatus"))
        TestBackend.waitFor { main.supportFragmentManager.findFragmentByTag("VPNDetectedDialog") != null }
    }
}
