package app.attribution

import android.content.Context
import app.offer.RewardTracker
import app.request.ErrorState
import app.request.LoadingState
import app.request.NetRequestBuilder
import app.request.Success
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.TaskDetailActivity

/**
 * A callback chosen by [kind]: kind 0 opens the task detail of the offer it is given; kind 1
 * uploads the advertising id [value] (postGaid), its progress in [RewardTracker.gaidUploadState].
 */
class DetailCallback(
    private val kind: Int,
    private val value: Any?,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            // An offer list's card: the task detail screen of the offer, opened on [value].
            0 -> TaskDetailActivity.startTaskDetail(value as Context, target as OfferItem)
            1 -> {
                // Kind 1 only sets up the builder; nothing is sent until the builder runs.
                val request = target as NetRequestBuilder
                // Each stage writes one UiState into the shared flow: loading first, then success
                // or error.
                val state = RewardTracker.gaidUploadState
                request.onStart { state.value = LoadingState }
                request.request = { UploadCoroutine.uploadGaid(value as String?) }
                request.onSuccess = { state.value = Success(it) }
                request.onError = { state.value = ErrorState(it) }
            }
            else -> Unit
        }
    }
}
