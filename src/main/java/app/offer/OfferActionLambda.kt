/*
 * Holds five callbacks in one function object chosen by kind. Kinds 0 and 1 fill a
 * NetRequestBuilder for the play-time upload and the app-list upload, and kind 2 saves an offer
 * off the main thread. Kind 3 starts the offer-config request, and kind 4 handles an error
 * message. Each branch casts first, second and arg unchecked, so the caller must match them to the
 * kind or get a ClassCastException.
 */
package app.offer

import android.os.CancellationSignal
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.attribution.UploadCoroutine
import app.model.MyApp
import app.flow.OfferSaveTask
import app.request.NetRequestBuilder
import app.request.RequestRunner
import app.reward.dialog.LoadingDialog
import app.util.ToastHelper
import app.viewmodel.OfferViewModel
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback whose behaviour is chosen by [kind]; [first] and [second] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class OfferActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Play-time upload: the start step, block, success handler and error handler are set
            // before the end step is registered.
            0 -> {
                val netRequest = arg as NetRequestBuilder
                netRequest.onStart(UnitStep.syncStart)
                // The block captures the list now and uploads it only when the builder runs the
                // request.
                netRequest.request = { UploadCoroutine.uploadTasks(first as List<MyApp>) }
                netRequest.onSuccess = UnlockRequestHandler(2, second as RewardTracker)
                netRequest.onError(ResponseHandler.syncError)
                netRequest.onEnd(UnitStep.syncEnd)
            }
            // Unlike kind 0, success goes to a ResponseHandler step and no tracker is involved.
            1 -> {
                val netRequest = arg as NetRequestBuilder
                netRequest.onStart(UnitStep.appListStart)
                netRequest.request = appListRequest(first as List<*>, second as String)
                netRequest.onError(ResponseHandler.appListError)
                netRequest.onSuccess(ResponseHandler.appListSuccess)
                netRequest.onEnd(UnitStep.appListEnd)
            }
            2 -> {
                val activity = first as OfferDetailActivity
                // Launching in the activity's lifecycle scope cancels the save when the activity
                // is destroyed, and Dispatchers.IO keeps it off the main thread.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { OfferSaveTask(second as OfferItem, activity).run() }
                )
            }
            3 -> {
                val tracker = (first as OfferViewModel).rewardTracker
                val offerId = (second as OfferItem).offerInfo.offerId
                // Runs the config request for this offer's id under the tracker's context.
                RequestRunner.launchRequest(tracker.context, OfferRequestBuilder(offerId))
            }
            4 -> {
                val errorMsg = arg as String
                (first as (Boolean) -> Unit).invoke(false)
                ToastHelper.show(Toast.LENGTH_SHORT, errorMsg)
                val dialog = second as LoadingDialog
                if (dialog.isShowing) {
                    dialog.dismissIfShown()
                }
            }
        }
    }
}
