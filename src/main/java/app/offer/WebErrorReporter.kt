/*
 * Handles a failed offer page load: passes the localized failure message to the optional callback,
 * sends the same message to crash reporting as an exception, and destroys the WebView.
 */
package app.offer

import android.content.Context
import android.webkit.WebView
import com.app.rewardreef.R
import com.tencent.bugly.crashreport.CrashReport

internal class WebErrorReporter(
    private val onErrorCallback: ((String) -> Unit)?,
    private val context: Context,
    private val webViewInstance: WebView,
) {
    fun report() {
            onErrorCallback?.invoke(context.getString(R.string.reward_string_offer_access_offer_website_failed))
            CrashReport.postCatchedException(Exception(context.getString(R.string.reward_string_offer_access_offer_website_failed)))
            webViewInstance.destroy()
    }
}
