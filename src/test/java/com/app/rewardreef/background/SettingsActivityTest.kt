/*
 * Opens the settings screen after storing a user, then checks what the screen shows and where its
 * two rows lead. The user is written on an IO coroutine while the main looper is idled, so the
 * write is complete before the activity reads it. The avatar is checked through the Glide request
 * tag on the image view. The Privacy row must start the browser with a URL and title that the
 * browser then shows, and the Contact row must start a chooser wrapping an e-mail send.
 */
package com.app.rewardreef.background

import android.content.Intent
import android.widget.TextView
import app.datastore.UserDataStore
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.data.entity.UserInfo
import com.app.rewardreef.ui.activity.BrowserActivity
import com.app.rewardreef.ui.activity.SettingsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: settings show the avatar and the stored user id; Privacy and Contact open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app get() = RewardReefContext.instance

    @Before
    fun setUp() {
        TestBackend.reset()
    }

    @Test
    fun settingsShowTheUserAndOpenPrivacyAndContact() {
        // Written off the main thread while the main looper runs, as the app's own writes are.
        val write = CoroutineScope(Dispatchers.IO).launch { UserDataStore.dataStore(app).saveUserInfo(UserInfo("u-4711")) }
        // Spinning and idling rather than joining keeps the main looper running, so any
        // main-thread work the write waits on can still proceed.
        while (!write.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val binding = activity.binding

        assertEquals("u-4711", binding.tvName.text.toString())
        // The expected URL is the format string filled with generateRandomUser(). The test
        // therefore holds only if that call returns the same value each time it is called, and the
        // same value is relied on for the mail body below.
        val avatarUrl = activity.getString(R.string.avatar_url_format, app.generateRandomUser())
        // Glide stores its request on the view under this tag. Matching "[model=url," in its text
        // checks the exact URL, with the comma ending the match.
        val avatarRequest = binding.ivAvatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(avatarRequest.toString(), avatarRequest.toString().contains("[model=$avatarUrl,"))

        binding.llPrivacy.performClick()
        // The started intent is reused to build the browser, so its extras are checked both as
        // passed and as displayed.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals(activity.getString(R.string.privacy_service), browser.getStringExtra("loadUrl"))
        assertEquals(activity.getString(R.string.privacy_service_message), browser.getStringExtra("pageTitle"))
        val page = Robolectric.buildActivity(BrowserActivity::class.java, browser).setup().get()
        assertEquals(activity.getString(R.string.privacy_service), page.binding.webView.url)
        assertEquals(activity.getString(R.string.privacy_service_message), page.findViewById<TextView>(R.id.tv_title).text.toString())

        binding.llGetInTouchWithUs.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT, read here with the typed
        // getParcelableExtra overload.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf(activity.getString(R.string.onboarding_file_share_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.generateRandomUser(), mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
