package app.ui.home

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Run on the main thread when a redirect-following web view reaches a store link: the first one
 * claims [reached] and stops the page.
 */
class PageLoadAction(
    private val reached: AtomicBoolean,
    private val webView: WebView,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is shared, so only the first store link stops the page; later ones do nothing.
        if (reached.compareAndSet(false, true)) {
            webView.stopLoading()
        }
    }
}
