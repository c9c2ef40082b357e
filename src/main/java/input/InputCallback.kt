package input

import android.content.Context
import app.offer.TaskRequestBlock
import app.request.RequestRunner
import app.tasks.MainHandlerProvider
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.TaskItem
import core.lazyValue

/**
 * Claim callback of the task rows, made as `InputCallback(6, screen, offer)`: a tap on a claimable
 * task sends its completion for [offer]. The screen is held in [pending] until it is destroyed.
 */
class InputCallback(val kind: Int, owner: Context, val offer: OfferItem) {

    // Cleared by DispatchRunnable kind 0, which DestroyObserver posts on the screen's destroy.
    var pending: Context? = owner

    val handler = lazyValue(MainHandlerProvider)

    /**
     * Sends the task's completion; after the screen is gone the tap does nothing.
     */
    fun receiveMission(item: TaskItem) {
        // Null once the screen is destroyed, so no request starts without a live context.
        val context = pending ?: return
        // The request carries the task id, then the task group id, then the offer id.
        RequestRunner.launchRequest(
            context,
            TaskRequestBlock(item.taskId, offer.taskGroup.taskGroupId, offer.offerInfo.offerId),
        )
    }
}
