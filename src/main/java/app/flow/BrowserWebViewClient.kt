/*
 * Serves as one of two WebView clients, chosen by kind. With kind 0, payload is an optional title
 * and host a BrowserActivity; when a page finishes loading, the title view shows the page's own
 * title only if no title was given. With any other kind, payload must be an AtomicBoolean and host
 * a WebView, and store links also start a PageLoadAction on the main thread.
 */
package app.flow

import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.app.rewardreef.ui.activity.BrowserActivity
import app.ui.home.PageLoadAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

class BrowserWebViewClient(
    @JvmField val payload: Serializable?,
    @JvmField val host: KeyEvent.Callback,
    @JvmField val kind: Int
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (kind == 0) {
            super.onPageFinished(view, url)
            val title = payload as String?
            if (title == null || title.isBlank()) {
                val pageTitle = view.title
                if (!TextUtils.isEmpty(pageTitle)) {
                    (host as BrowserActivity).bindingHolder.requireBinding().tvTitle.text =
                        pageTitle
                }
            }
        } else {
            super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        if (kind == 0) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        val url = request!!.url.toString()
        if (url.contains("market://") || url.contains("play.google.com/store/")) {
            view.loadUrl(url)
            CoroutineScope(Dispatchers.Main).launch(block = PageLoadAction(payload as AtomicBoolean, host as WebView, null))
        } else {
            view.loadUrl(url)
        }
        return false
    }
}
