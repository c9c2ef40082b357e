/*
 * Helpers for the offer screens: highlighted and optionally clickable text, device placeholders
 * filled into tracking links, and opening an offer. openOffer calls start first, then chooses a
 * path by offer type: a direct view intent, launching the already installed app, or, for type 0,
 * resolving the tracking link in a hidden WebView with MarketRedirectClient while LoadTimeoutTask
 * races it on a shared flag. The finish callback tells callers the offer was handled, and
 * launchViewIntent is the shared way of opening a URL.
 */
package app.offer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.webkit.WebView
import app.attribution.DetailCallback
import app.reward.dialog.LoadingDialog
import app.userinfo.DeferredAction
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.OfferItem
import com.tencent.bugly.crashreport.CrashReport
import app.context.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.BaseActivity
import app.util.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean

object OfferUtils {
    /**
     * Color [rawString]'s substring [innerString], using [color].
     */
    fun createHighlightedSpan(
        rawString: String,
        innerString: String,
        color: Int,
        underline: Boolean? = null,
        bold: Boolean? = null,
        listener: DetailCallback? = null
    ): SpannableString {
        // The span offsets come from the template before substitution, so they fit only the first
        // %s; "Get %s now" with "50 coins" gives start 4 and end 12, covering "50 coins" in "Get
        // 50 coins now".
        val innerStart = rawString.indexOf("%s")
        if (innerStart == -1) throw IllegalArgumentException("rawString must contain %s")
        val innerEnd = innerStart + innerString.length
        
        val spannable = SpannableString(rawString.replace("%s", innerString))
        
        spannable.setSpan(ForegroundColorSpan(color), innerStart, innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        if (underline == true) spannable.setSpan(UnderlineSpan(), innerStart, innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold == true) spannable.setSpan(StyleSpan(Typeface.BOLD), innerStart, innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ColoredClickableSpan reapplies the same color and underline setting when drawn, so the
        // clickable part keeps the highlight look.
        if (listener != null) spannable.setSpan(ColoredClickableSpan(listener, color, underline), innerStart, innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        return spannable
    }
    
    /**
     * Add user device info URL params to the [url].
     */
    fun appendUserParams(url: String): String {
        val dorsaRixContext = RewardReefContext.instance
        // Every occurrence of {gaid} and {userId} is replaced, and a link without them comes back
        // unchanged.
        return url
            .replace("{gaid}", AppContextHolder.context().advertisingId)
            .replace("{userId}", AppContextHolder.context().deviceId)
    }
    
    /**
     * Open offer.
     */
    fun BaseActivity.openOffer(
        offerItem: OfferItem,
        start: (() -> Unit),
        finish: ((Boolean) -> Unit),
    ) {
        // start always runs first; for offerType values not handled below, finish is never called
        // afterwards.
        start()
        // offerType2 2 skips the installed check and opens the tracking link with any app that can
        // view it.
        when (offerItem.offerInfo.offerType2) {
            2 -> {
                launchViewIntent(this,
                    appendUserParams(offerItem.offerInfo.trackingLink)
                )
                finish(true)
            }
            else -> {
                // An installed app is launched instead of the tracking link, and finish(true) is
                // reported even when no launcher activity is found.
                val installedFlag = AppContextHolder.isAppInstalled(offerItem.offerInfo.packageName)
                if (installedFlag) {
                    val packageName = offerItem.offerInfo.packageName
                    var launchIntent: Intent? = null
                    if (!packageName.isNullOrBlank()) {
                        var className = ""
                        if (!packageName.isNullOrBlank()) {
                            val pmIntent = Intent(Intent.ACTION_MAIN, null)
                            pmIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                            pmIntent.setPackage(packageName)
                            val pm = AppContextHolder.context().packageManager
                            // A launcher-category query limited to the package finds the app's
                            // start screen, and the first match is used.
                            val activities = pm.queryIntentActivities(pmIntent, 0)
                            if (activities != null && activities.size != 0) {
                                className = activities[0].activityInfo.name
                            }
                        }
                        if (!className.isNullOrBlank()) {
                            val openIntent = Intent(Intent.ACTION_MAIN)
                            openIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                            openIntent.setClassName(packageName, className)
                            // The intent gets its own task because it is started through
                            // AppContextHolder's context rather than this activity.
                            launchIntent = openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        if (launchIntent == null) {
                            Log.e("AppUtils", "Didn't exist launcher activity.")
                        } else {
                            AppContextHolder.context().startActivity(launchIntent)
                        }
                    }
                    finish(true)
                    return
                }
                val loadingDialog = LoadingDialog()
                val trackingLink = appendUserParams(offerItem.offerInfo.trackingLink)
                // Types 1 and 2 open the tracking link directly, 0 resolves it first, and any
                // other value ends here without calling finish.
                when (offerItem.offerInfo.offerType) {
                    1, 2 -> {
                        launchViewIntent(this, trackingLink)
                        finish(true)
                    }
                    0 -> {
                        // DeferredAction type 1 shows the non-cancelable loading dialog on this
                        // activity; type 2 reports finish(true) and dismisses that dialog if it is
                        // showing.
                        val showLoading = DeferredAction(1, loadingDialog, this)
                        val onRedirected = DeferredAction(2, finish, loadingDialog)
                        val onError: (String) -> Unit = OfferActionLambda(4, finish, loadingDialog)
                        // MarketRedirectClient and LoadTimeoutTask share this flag, so only the
                        // first of a Play redirect or the ten-second timeout acts.
                        val alreadyRedirectedFlag: AtomicBoolean = AtomicBoolean(false)
                        showLoading()
                        try {
                            when {
                                // A link that already points to Google Play goes straight to the
                                // Play Store app without a WebView, and onRedirected runs even
                                // when that launch fails.
                                trackingLink.contains("market://") || trackingLink.contains("play.google.com/store/") -> {
                                    // Open offer on the google play
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(trackingLink)
                                    intent.`package` = "com.android.vending"
                                    try {
                                        startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        
                                        ToastHelper.showRes(R.string.reward_string_launch_google_play_failed)
                                        CrashReport.postCatchedException(ActivityNotFoundException(getString(R.string.reward_string_launch_google_play_failed)))
                                        e.printStackTrace()
                                    }
                                    onRedirected()
                                }
                                else -> {
                                    // The WebView is not added to any layout here; it only follows
                                    // the link's redirects until MarketRedirectClient sees a Play
                                    // URL.
                                    val webViewInstance = WebView(this)
                                    val webViewClientInstance = MarketRedirectClient(
                                        alreadyRedirectedFlag,
                                        this,
                                        onRedirected,
                                        webViewInstance,
                                    )
                                    webViewInstance.webViewClient = webViewClientInstance
                                    webViewInstance.loadUrl(trackingLink)
                                    // Report a failure if no redirect happened within the timeout
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // This runs on an IO coroutine, and LoadTimeoutTask
                                        // switches to the main thread before it touches the
                                        // WebView.
                                        LoadTimeoutTask(
                                            alreadyRedirectedFlag,
                                            onError,
                                            this@openOffer,
                                            webViewInstance,
                                        ).run()
                                    }.start()
                                }
                            }
                        } catch (e: Exception) {
                            
                            // Only synchronous failures in the branches above land here, not
                            // errors raised later in the coroutine or WebView callbacks; an
                            // exception without a message falls back to a string resource.
                            onError(e.message ?: getString(R.string.reward_powered_by))
                            CrashReport.postCatchedException(e)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    
    /**
     * Open offer.
     */
    fun BaseActivity.openOfferWithDefaults(
        offerItem: OfferItem,
        onRedirectOrMarketCallback: ((Boolean) -> Unit) = BooleanConsumer,
    ) = openOffer(offerItem, UnitAction.NOOP, onRedirectOrMarketCallback)
    
    /**
     * Launch the intent to deal with the [url] on the [context].
     */
    fun launchViewIntent(
        context: Context,
        url: String,
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // No target package is set, so the system picks any app that can view the URL; if none
        // exists, the failure goes to crash reporting and the caller is not told.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }
    }

}
