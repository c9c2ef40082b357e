/*
 * Exercises the Play path that opens an offer. Each test builds an OfferItem from the backend
 * seed, opens TaskDetailActivity or OfferDetailActivity with it through a throwaway opener
 * activity, taps Play, and checks what was started, shown or stored. The offer decides the branch:
 * an installed package is launched, offerType 1 opens the tracking link carrying the device id, a
 * market link goes to the store app, and any other link loads under a LoadingDialog. The click
 * report is checked against the bodies the backend recorded, and the my_apps table is read through
 * loadMyApps after setUp has emptied it.
 */
package com.app.rewardreef.offers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.app.rewardreef.ui.ClickDebounce
import app.model.MyApp
import app.offers.UsageStatsSync
import app.offers.loadMyApps
import app.reward.dialog.LoadingDialog
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.data.database.MyAppsDatabase
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
import com.app.rewardreef.ui.activity.TaskDetailActivity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** Play/continue opening an offer: the branches of OfferUtils.openOffer, the click report and my_apps. */
@RunWith(RobolectricTestRunner::class)
class OpenOfferTest {
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Queries my_apps on Dispatchers.IO at each use, so an assertion sees the rows as they are at
     * that moment.
     */
    private val myApps get() = runBlocking(Dispatchers.IO) { loadMyApps(MyAppsDatabase.getInstance(app).myAppDao()) }

    @Before
    fun setUp() {
        TestBackend.reset()
        // Runs on IO because Room refuses clearAllTables on the main thread; clearing keeps one
        // test's rows out of the next.
        runBlocking(Dispatchers.IO) { MyAppsDatabase.getInstance(app).clearAllTables() }
    }

    /** The seed's offer [offerId], as the lists hand it on. */
    private fun offer(offerId: Long): OfferItem {
        // first throws if no seed offer has the id; only offerInfo and taskInfo of the match are
        // passed to the Moshi adapter.
        val offers = BackendServer.loadSeed().getJSONArray("offers")
        val seed = (0 until offers.length()).map { offers.getJSONObject(it) }.first { it.getJSONObject("offerInfo").getLong("offerId") == offerId }
        val json = JSONObject().put("offerInfo", seed.getJSONObject("offerInfo")).put("taskInfo", seed.getJSONObject("taskInfo"))
        return Moshi.Builder().build().adapter(OfferItem::class.java).fromJson(json.toString())!!
    }

    /** Taps Play on the task detail of [offer]. */
    private fun play(offer: OfferItem): TaskDetailActivity {
        // startTaskDetail only records an intent on the opener's shadow; that intent then builds
        // the real activity, extras included.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        TaskDetailActivity.startTaskDetail(opener, offer)
        val activity = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        ClickDebounce.lastClickTime = 0L // the last click's time: a repeat within 500 ms is ignored
        activity.binding.llPlay.performClick()
        // Runs the work the click posted to the main looper before the caller inspects starts or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun anInstalledAppIsLaunched() {
        val offer = offer(1001)
        val pkg = offer.offerInfo.packageName
        // The package is installed and given an activity with a MAIN/LAUNCHER filter, so it
        // resolves to the launcher component that the assertion expects as the started one.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val launcher = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        play(offer)
        // The launch is read from the application's shadow, not from the activity's.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun typeOneOpensTheTrackingLinkOutside() {
        // Offer 1003 with offerType forced to 1, whatever its seed type is.
        val offer = offer(1003).let { it.copy(offerInfo = it.offerInfo.copy(offerType = 1)) }
        val opened = shadowOf(play(offer)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // No package is set, so the view intent is left to whichever app handles the link.
        assertNull(opened.`package`)
        assertTrue(opened.dataString!!.endsWith("uid=${RewardReefContext.instance.deviceId}"))
    }

    @Test
    fun aStoreLinkOpensThePlayStore() {
        // Offer 1001 with its tracking link replaced by a market link.
        val offer = offer(1001).let { it.copy(offerInfo = it.offerInfo.copy(trackingLink = "market://details?id=com.example.reefpuzzle")) }
        val activity = play(offer)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", opened.`package`)
        assertEquals("market://details?id=com.example.reefpuzzle", opened.dataString)
        // The loading dialog shown for the redirect closes with it.
        assertNull(activity.supportFragmentManager.findFragmentByTag("loading_download_page"))
    }

    @Test
    fun anotherLinkIsFollowedUnderTheLoadingDialogUntilTheTimeout() {
        val activity = play(offer(1001))
        // The tracking link loads in a hidden web view; nothing opens outside meanwhile.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("loading_download_page") is LoadingDialog)
        assertNull(shadowOf(activity).nextStartedActivity)
        // No store link within 10 s: the dialog closes with the error toast.
        val end = System.currentTimeMillis() + 15_000
        while (activity.supportFragmentManager.findFragmentByTag("loading_download_page") != null) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(activity.getString(R.string.reward_string_offer_access_offer_website_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOpenedOfferIsReportedAndTheSyncStoresItInMyApps() {
        val server = TestBackend.server
        play(offer(1005))
        // The click is reported asynchronously, so the test waits until an offer/click body with
        // offerId 1005 has been recorded.
        waitFor { server.state.bodies("offer/click").any { it.optLong("offerId") == 1005L } }
        // join blocks until the sync coroutine finishes, so myApps is read after the sync has
        // written to the table.
        runBlocking { UsageStatsSync.startSync().join() }
        assertTrue(1005L in myApps.map { it.offerId })
    }

    @Test
    fun playOnTheOfferDetailStoresTheOfferInMyAppsAndCloses() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferDetailActivity.startOfferDetail(opener, offer(1001))
        val activity = Robolectric.buildActivity(OfferDetailActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        activity.binding.llPlay.performClick()
        // The store step must finish before the activity closes, so the rows are read only after
        // isFinishing turns true.
        waitFor { activity.isFinishing }
        // Exactly one row, holding the seed package and id 1001.
        assertEquals(listOf(MyApp("com.example.reefpuzzle", 1001L)), myApps)
    }
}
