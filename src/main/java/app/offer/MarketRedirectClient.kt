/*
 * Follows a tracking link's redirects inside a WebView until a Google Play URL appears, then hands
 * that URL to the Play Store app and destroys the WebView. The AtomicBoolean it shares with
 * LoadTimeoutTask decides which of the two acts; the other does nothing.
 */
package app.offer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.rewardreef.R
import com.tencent.bugly.crashreport.CrashReport
import app.util.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean

internal class MarketRedirectClient(
    private val alreadyRedirectedFlag: AtomicBoolean,
    private val context: Context,
    private val onRedirectCallback: (() -> Any?)?,
    private val webViewInstance: WebView,
    ): WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Matching is a substring test on the whole URL, so a Play link appearing anywhere in
            // it, even in a query parameter, counts.
            if (request.url.toString().contains("market://") || request.url.toString().contains("play.google.com/store/")) {
                // If the timeout or an earlier redirect already claimed the flag, the URL is still
                // swallowed by returning true, with nothing opened.
                if(alreadyRedirectedFlag.compareAndSet(false, true)) {
                    
                    val uri = request.url.toString()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(uri)
                    intent.`package` = "com.android.vending"
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        
                        ToastHelper.showRes(R.string.reward_string_launch_google_play_failed)
                        CrashReport.postCatchedException(ActivityNotFoundException(context.getString(R.string.reward_string_launch_google_play_failed)))
                        e.printStackTrace()
                    }
                    onRedirectCallback?.invoke()
                    webViewInstance.destroy()
                }
                return true
            }
            // Any other URL is loaded manually into the same view and true is returned, so every
            // navigation stays in this WebView.
            view.loadUrl(request.url.toString())
            return true
        }
    }
