package com.app.rewardreef.background

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import app.attribution.AttributionReportCoroutine
import app.flow.GaidPollingTask
import app.offer.RewardTracker
import app.request.LoadingState
import app.request.DataReporter
import app.storage.PreferencesProvider
import com.app.rewardreef.BackgroundWork
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.start.StartTestSupport
import com.app.rewardreef.start.StartTestSupport.follow
import com.app.rewardreef.start.StartTestSupport.splash
import com.appsflyer.AppsFlyerLib
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Paths

/**
 * Job 4 and 5: the conversion status, the install referrer (once) and the advertising id (without
 * the Play Store) reach the server, the AppsFlyer id rides along with the registration, and report
 * events reach the data host and the AppsFlyer log.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val app get() = RewardReefContext.instance
    private val server get() = TestBackend.server
    private val prefs get() = PreferencesProvider.get("").preferences

    @Before
    fun setUp() {
        StartTestSupport.reset()
    }


    @Test
    fun conversionStatusAndAppsFlyerIdReachTheServer() {
        // AppsFlyer, started with the app, reports an organic install to the listener.
        waitFor { server.state.organic != null }
        // Null until the listener reports; true stands for an organic install.
        assertEquals(true, server.state.organic)

        val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(app)
        // The id is stored as soon as the listener reports, so the registration can include it.
        assertEquals(uid, prefs.getString("user_appsflyer_id", null))
        // Sends the device info now, so the body checked below comes from this call.
        runBlocking { AttributionReportCoroutine.reportDeviceInfo(false) }
        // Earlier registrations may exist; the newest one must carry the id.
        assertEquals(uid, server.state.deviceInfoBodies.last().getString("appsFlyerId"))

        DataReporter.trackEvent(16)
        // The report reaches the data host on another thread, so it is polled for.
        waitFor { server.state.reports.any { it.optInt("action") == 16 } }
        // The event list is read under its own lock, because another thread appends to it.
        waitFor { synchronized(AppsFlyerLib.getInstance().events) { AppsFlyerLib.getInstance().events.any { it.first == "Tpmaim" } } }
    }

    @Test
    fun theInstallReferrerIsSentOnce() {
        // A Play Store that serves the install referrer, as a phone has.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The referrer client binds this action on this component, and both must match.
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store)
        val packages = shadowOf(app.packageManager)
        // Installed, registered as a service and filtered for the action, so the bind resolves.
        packages.installPackage(PackageInfo().apply { packageName = store.packageName; longVersionCode = 80837300 })
        packages.addServiceIfNotPresent(store)
        packages.addIntentFilterForService(store, IntentFilter(bind.action))
        val referrer = object : IGetInstallReferrerService.Stub() {
            // The stub answers every request with the same referrer and timestamps.
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", "utm_source=test")
                putLong("referrer_click_timestamp_seconds", 100)
                putLong("install_begin_timestamp_seconds", 200)
            }
        }
        // Binding the intent hands back this stub instead of a real service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, referrer)

        BackgroundWork.startInstallReferrer(app)
        // Waits on the stored flag; the server's copy is checked after it.
        waitFor { prefs.getBoolean("referrer_reported", false) }
        assertEquals("utm_source=test", JSONObject(server.state.referrer!!).getString("install_referrer"))

        // A second start must send nothing, and there is no event to wait for.
        BackgroundWork.startInstallReferrer(app)
        shadowOf(Looper.getMainLooper()).idle()
        // Gives a stray second upload time to arrive before the count.
        Thread.sleep(300)
        assertEquals(1, server.state.bodies(Paths.REFERRER).size)
    }

    @Test
    fun theMainScreenSendsTheAdvertisingIdOnlyWhereThePlayStoreIsNotInstalled() {
        // No id found (no Google Play services here): the main screen polls for one 6 s and sends
        // nothing.
        follow(splash())
        // Sleeps past the 6 s poll, so a late upload would be counted.
        Thread.sleep(6_500)
        assertEquals(0, server.state.bodies(Paths.GAID).size)

        // The app start's lookup has found an id.
        runBlocking { BackgroundWork.advertisingIdJob!!.join() }
        app.advertisingId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        val packages = shadowOf(app.packageManager)
        // With the Play Store installed, the screen sends no id even though one is known.
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        follow(splash())
        Thread.sleep(1_000)
        assertEquals(0, server.state.bodies(Paths.GAID).size)

        packages.deletePackage("com.android.vending")
        follow(splash())
        waitFor { server.state.gaid != null }
        // Another upload is skipped while one is running.
        RewardTracker.gaidUploadState.value = LoadingState
        runBlocking { GaidPollingTask().run() }
        // Exactly one upload, carrying the id set above.
        assertEquals(listOf(app.advertisingId), server.state.bodies(Paths.GAID).map { it.getString("gaid") })
    }
}
