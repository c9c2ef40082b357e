package app.attribution

import app.offer.RewardTracker
import app.request.ErrorState
import app.request.LoadingState
import app.request.NetRequestBuilder
import app.request.Success

/**
 * A request configurer chosen by [kind]: kind 1 uploads the advertising id [value] (postGaid),
 * its progress in [RewardTracker.gaidUploadState].
 */
class DetailCallback(
    private val kind: Int,
    private val value: Any?,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            1 -> {
                val request = target as NetRequestBuilder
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
