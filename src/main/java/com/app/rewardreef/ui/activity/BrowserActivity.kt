/*
 * Shows a web page in a WebView, taking the address and title from the loadUrl and pageTitle
 * intent extras. Both the system back key and the on-screen arrow go through onBackPressed. It
 * leaves at once on pages whose address contains the task string, and otherwise requires a second
 * press within two seconds.
 */
package com.app.rewardreef.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.app.rewardreef.R
import com.app.rewardreef.databinding.ActivityBrowserBinding
import com.app.rewardreef.WindowUtils
import app.util.ToastHelper
import app.core.BindingActivity
import app.flow.BrowserBackKeyListener
import app.flow.BrowserWebViewClient

class BrowserActivity : BindingActivity<ActivityBrowserBinding>() {
    /**
     * Holds the time of the last back press that only showed the toast; 0 means no such press yet.
     */
    private var lastBackPressTime: Long = 0


    override fun onBackPressed() {

        val url = bindingHolder.requireBinding().webView.url
        // A null url means no page has loaded yet, so back leaves directly; the match on the task
        // string is case-sensitive.
        if (url == null || url.contains(getString(R.string.task), false)) {
            super.onBackPressed()
        } else {
            // A second press within two seconds leaves the page
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                super.onBackPressed()
            } else {
                // Only a press that shows the toast sets this time. Presses 1.5 s apart leave on
                // the second press, but presses 2.5 s apart just show the toast again.
                lastBackPressTime = System.currentTimeMillis()
                ToastHelper.show(
                    Toast.LENGTH_LONG, getString(R.string.exit_toast_message).format()
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setLightStatusBar(this, false)
        bindingHolder.let { bindingHolder ->
            WindowUtils.applyStatusBarPadding(bindingHolder.requireBinding().clTop)
            val loadUrl = intent.getStringExtra("loadUrl")
            val pageTitle = intent.getStringExtra("pageTitle")
            pageTitle?.let {
                bindingHolder.requireBinding().tvTitle.text = it
            }

            bindingHolder.requireBinding().ivBack.setOnClickListener {
                // The arrow follows the same double-press rule as the system back key.
                onBackPressed()
            }
            if (loadUrl != null) {
                bindingHolder.requireBinding().webView.loadUrl(loadUrl)
            }
            val settings = bindingHolder.requireBinding().webView.settings
            // JavaScript, DOM storage and the database API are switched on for the loaded pages.
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.blockNetworkImage = false
            settings.domStorageEnabled = true
            // The title extra, which may be null, is passed to the client along with this
            // activity.
            bindingHolder.requireBinding().webView.webViewClient = BrowserWebViewClient(pageTitle, this, 0)
            bindingHolder.requireBinding().webView.setOnKeyListener(BrowserBackKeyListener(this))
        }
    }
}
