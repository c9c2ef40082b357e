/*
 * Builds the settings screen and routes its clicks. On creation it pushes the back button below
 * the status bar, loads a round avatar for a generated user, fills the name from a prefetch task,
 * and registers the activity as click listener for back, privacy and contact views. Each click
 * first passes a 300 ms debounce kept in the shared ClickDebounce object. Back finishes the
 * screen, privacy opens BrowserActivity with a URL and title, and contact opens an email chooser.
 */
package com.app.rewardreef.ui.activity

import app.core.BindingActivity
import app.flow.DataPrefetchTask
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.os.Bundle
import com.app.rewardreef.ui.ClickDebounce
import android.view.View
import android.view.ViewGroup
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.ActivitySettingsBinding
import com.bumptech.glide.Glide
import kotlin.coroutines.EmptyCoroutineContext
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SettingsActivity : BindingActivity<ActivitySettingsBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingHolder.requireBinding().apply {
            // 应用到返回按钮：顶部外边距加上状态栏高度
            val topViews = arrayOf<View>(ivBack)
            // The height is looked up by name in the platform "android" package; getIdentifier
            // returns 0 when no such resource exists, so the height falls back to 0 and the
            // margins stay as they are.
            val identifier = RewardReefContext.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight =
                if (identifier > 0) RewardReefContext.instance.resources.getDimensionPixelSize(identifier) else 0
            for (view in topViews) {
                // The height is added to the existing top margin, not put in its place: a 16 px
                // margin under a 24 px bar becomes 40 px. The cast throws unless the parent gives
                // the view margin layout params.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin + statusBarHeight, params.rightMargin, params.bottomMargin)
            }

            // The disk cache is off, so each screen creation loads the URL again; the same default
            // drawable shows while loading and on failure.
            Glide.with(this@SettingsActivity)
                .load(getString(R.string.avatar_url_format, RewardReefContext.instance.generateRandomUser()))
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .transform(CenterCrop(), CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivAvatar)

            // Blocks the calling thread until the prefetch task returns, then casts its result to
            // text; a null result leaves the name blank.
            tvName.text = runBlocking(EmptyCoroutineContext) { DataPrefetchTask().run() } as CharSequence?

            ivBack.setOnClickListener(this@SettingsActivity)
            llPrivacy.setOnClickListener(this@SettingsActivity)
            llGetInTouchWithUs.setOnClickListener(this@SettingsActivity)
        }
    }

    override fun onClick(v: View?) {
        // 300ms 内重复点击同一控件则忽略
        val id = v?.id
        val now = System.currentTimeMillis()
        // Within 300 ms of the last click, a click is dropped if it has no view id or hits the
        // same id; a different view still passes. Example: back at 1000 ms, back again at 1200 ms
        // is dropped, privacy at 1200 ms is handled.
        if (now - ClickDebounce.lastClickTime < 300) {
            if (id == null || ClickDebounce.lastViewId == id) return
        }
        ClickDebounce.lastClickTime = now
        // A null id is stored as 0.
        ClickDebounce.lastViewId = id ?: 0

        bindingHolder.apply {
            when (v) {
                // Views are matched by reference to the bound views; any other view does nothing.
                requireBinding().ivBack -> {
                    finish()
                }

                requireBinding().llPrivacy -> {
                    val url = getString(R.string.privacy_service)
                    val title = getString(R.string.privacy_service_message)
                    val intent = Intent(this@SettingsActivity, BrowserActivity::class.java)
                    // These extra keys are the only link to BrowserActivity, so renaming them on
                    // one side alone breaks the page.
                    intent.putExtra("loadUrl", url)
                    intent.putExtra("pageTitle", title)
                    startActivity(intent)
                }

                requireBinding().llGetInTouchWithUs -> {
                    val email = arrayOf(getString(com.app.rewardreef.R.string.onboarding_file_share_email))
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        // The mail MIME type asks for apps that handle email; the same address
                        // goes in both To and Cc, and the body is a newly generated user value.
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, email)
                        putExtra(Intent.EXTRA_CC, email)
                        putExtra(Intent.EXTRA_TEXT, RewardReefContext.instance.generateRandomUser())
                    }
                    startActivity(Intent.createChooser(intent, "Please select an email application"))
                }
            }
        }
    }
}
