package com.app.rewardreef.ui

import android.app.Activity
import android.content.Intent
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The offer detail screen as the unlock dialog opens it: the offer, Play to its store page, events 13 and 14. */
@RunWith(RobolectricTestRunner::class)
class OfferDetailActivityTest {

    @Test
    fun showsTheOfferOpensItsStorePageAndReportsVisits() {
        val server = TestBackend.reset()
        val seed = BackendServer.loadSeed().getJSONArray("offers").getJSONObject(0)
        // Only offerInfo and taskInfo are copied, so the seed entry's other keys never reach the
        // Moshi adapter.
        val json = JSONObject().put("offerInfo", seed.getJSONObject("offerInfo")).put("taskInfo", seed.getJSONObject("taskInfo"))
        val item = Moshi.Builder().build().adapter(OfferItem::class.java).fromJson(json.toString())!!
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferDetailActivity.startOfferDetail(opener, item)
        val intent: Intent = shadowOf(opener).nextStartedActivity

        val controller = Robolectric.buildActivity(OfferDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(item.offerInfo.appName, activity.binding.tvAppName.text.toString())
        activity.binding.llPlay.performClick()
        assertEquals("market://details?id=${item.offerInfo.packageName}", shadowOf(activity).nextStartedActivity.dataString)

        val offerId = item.offerInfo.offerId
        // Reports arrive over HTTP on the server's own threads, so the test polls instead of
        // asserting at once; matching on offerId ignores reports about other offers.
        waitFor { server.state.reports.any { it.optInt("action") == 13 && it.optLong("offerId") == offerId } }
        controller.pause().stop().destroy()
        waitFor { server.state.reports.any { it.optInt("action") == 14 && it.optLong("offerId") == offerId } }
    }
}
