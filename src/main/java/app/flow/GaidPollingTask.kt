/*
 * Waits for the advertising ID to become non-empty by checking once a second. Once it has a value,
 * it uploads it through RequestRunner unless an upload is already loading. A run sends the ID at
 * most once.
 */
package app.flow

import com.app.rewardreef.RewardReefContext
import kotlinx.coroutines.delay
import app.request.LoadingState
import app.request.RequestRunner
import app.attribution.DetailCallback
import app.offer.RewardTracker

internal class GaidPollingTask {

    suspend fun run() {
        var tries = 0
        // Six empty reads, each followed by a one-second delay, end the loop silently after about
        // six seconds with nothing uploaded.
        while (tries < 6) {
            val gaidValue = RewardReefContext.instance.advertisingId
            if (gaidValue.isEmpty()) {
                delay(1000)
                tries++
                continue
            }
            val tracker = RewardReefContext.instance.rewardTracker()
            // Skip the upload while one is still in flight.
            if (RewardTracker.gaidUploadState.value !is LoadingState) {
                val req = DetailCallback(1, gaidValue)
                RequestRunner.launchRequest(tracker.context, req)
            }
            break
        }
    }
}
