/*
 * Drives the in-app browser under Robolectric. The activity is launched with a URL extra, and its
 * WebView's client callback and history are fed by hand through the shadow. Back presses then go
 * first to the WebView's key listener and then to the activity. Order matters: the title check
 * needs the page-finished callback first, and the history must hold two entries before the back
 * key can return to the first one.
 */
package com.app.rewardreef.background

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.ui.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Job 7: the in-app browser loads the page, titles it, goes back in history and leaves on a double back. */
@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    private val app get() = RewardReefContext.instance

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    @Test
    fun theBrowserLoadsTitlesGoesBackAndLeavesOnADoubleBack() {
        val first = "https://www.rewardreef.app/faq"
        val intent = Intent(app, BrowserActivity::class.java).putExtra("loadUrl", first)
        // setup() runs create, start and resume, so the WebView has already been given the
        // "loadUrl" extra when the assertions run.
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val webView = activity.binding.webView
        assertEquals(first, webView.url)
        assertTrue(webView.settings.javaScriptEnabled)

        // No title was given: the page's own title shows once it has loaded.
        shadowOf(webView).webViewClient.onPageFinished(webView, first)
        // The page callback is invoked by hand on the client the shadow stored. The title view
        // must then hold whatever the WebView reports as its title.
        assertEquals(webView.title, activity.binding.tvTitle.text.toString())

        // The user follows a link; back returns to the first page.
        shadowOf(webView).pushEntryToHistory(first)
        shadowOf(webView).pushEntryToHistory("https://www.rewardreef.app/faq/coins")
        // The key listener is held privately by View, so it is fetched by reflection from the
        // listener-info object and called directly with a back key-down.
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(
            ReflectionHelpers.callInstanceMethod<Any>(webView, "getListenerInfo"), "mOnKeyListener")
        // True means the listener consumed the key. With two history entries, going back makes the
        // first URL current again.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(first, webView.url)

        // With the WebView back on its first entry, the activity's own back handling applies. The
        // first press shows the exit toast and keeps the activity; the second finishes it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.exit_toast_message), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
