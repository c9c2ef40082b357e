/*
 * A suspending block that ShopFragment2.onResume launches: it waits one second on the calling
 * coroutine and then reports tracking event 20 through DataReporter.
 */
package app.ui.home

import app.request.DataReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayedUnlockTask(
    arity: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for 1000 ms.
        delay(1000L)
        DataReporter.trackEvent(20)
    }
}
