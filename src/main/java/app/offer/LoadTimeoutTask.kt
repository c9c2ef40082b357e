/*
 * Waits ten seconds, then reports that the offer website failed to load, unless a redirect has
 * already claimed the shared flag.
 */
package app.offer

import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

internal class LoadTimeoutTask(
    private val alreadyRedirectedFlag: AtomicBoolean,
    private val onErrorCallback: (String) -> Unit,
    private val context: Context,
    private val webViewInstance: WebView,
    ) {
    suspend fun run() {
        delay(10000)
        
        // compareAndSet lets only one of this task and the redirect client act; the report runs on
        // the main thread because it touches the WebView.
        if (alreadyRedirectedFlag.compareAndSet(false, true)) {
            withContext(Dispatchers.Main) {
                WebErrorReporter(
                    onErrorCallback,
                    context,
                    webViewInstance,
                ).report()
            }
        }
    }
}
