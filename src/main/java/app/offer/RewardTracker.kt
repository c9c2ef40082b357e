package app.offer

import android.content.Context
import app.context.AppContextHolder
import app.request.EmptyState
import app.request.LoadingState
import app.offers.UsageStatsSync
import app.flow.GaidPollingTask
import app.request.RequestRunner
import com.app.rewardreef.BackgroundWork
import com.app.rewardreef.RewardReefContext
import app.request.Success
import com.app.rewardreef.data.entity.InputItem
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.data.entity.WithdrawRule
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Launches requests whose state is published through shared companion flows.
 */
class RewardTracker(context: RewardReefContext) {

    val context: Context = context

    /** The main screen's loads, each the request behind its flow below. */
    fun loadTasks() = postRefreshEvent()

    fun loadOfferWall() = postStatusEvent(0)

    fun loadItemDetail() = postDialogEvent()

    fun loadSync() = UsageStatsSync.startSync()

    fun refreshBalance() = postDialogEvent()

    fun refreshTasks(status: Int) = postStatusEvent(status)

    /** The withdraw rules again, with the tiers' withdrawals left. */
    fun refreshWithdrawState() = postSyncEvent()

    /** The task list again, with the claimed tasks. */
    fun refreshClaimState() = postRefreshEvent()

    /** The server notifications not yet answered (flowK), unless they are loading. */
    fun loadNotices() {
        if (flowK.value !is LoadingState) {
            RequestRunner.launchRequest(context, ResponseHandler.handler8)
        }
    }

    /** Counts the finished, unclaimed tasks of the offer wall for the first tab's badge. */
    fun collectTaskCurrent() {
        val offers = ((flowF.value as? Success)?.value as? OfferListData)?.offerList.orEmpty()
        flowO.value = Success(offers.sumOf { offer -> offer.taskGroup.taskList.orEmpty().count { it.taskStatus == 1 && it.gainStatus == 0 } })
    }

    var lastSyncTime: Long = 0L

    /**
     * A LoadingState in the flow blocks duplicate launches, but the check and launch are not
     * atomic.
     */
    fun postDialogEvent() {
        // Skip while a request for this flow is still loading.
        if (flowD.value is LoadingState) {
            return
        }
        RequestRunner.launchRequest(
            context,
            ResponseHandler.flowDRequest
        )
    }

    fun postSyncEvent() {
        // Skip while a request for this flow is still loading.
        if (flowI.value is LoadingState) {
            return
        }
        RequestRunner.launchRequest(context, UnlockRequestHandler(1, this))
    }

    /**
     * Skips while the refresh flow still holds LoadingState.
     */
    fun postRefreshEvent() {

        if (flowJ.value is LoadingState) {
            return
        }

        RequestRunner.launchRequest(context, ResponseHandler.flowJRequest)
    }

    /**
     * Status 1 and 2 use their own flows; any other status uses [flowF].
     */
    fun postStatusEvent(status: Int) {
        // For example, status 1 updates flowG, 2 updates flowH, and 0 or 5 both update flowF.
        val reward = when (status) {
            1 -> flowG
            2 -> flowH
            else -> flowF
        }
        val s = RequestConfigurer(reward as MutableStateFlow<Any?>, status)
        RequestRunner.launchRequest(context, s)
    }

    /**
     * These flows and maps live in the companion, so every tracker instance shares them and they
     * start as EmptyState.
     */
    companion object{
        val flowC = MutableStateFlow<Any>(EmptyState)
        val flowD  = MutableStateFlow<Any>(EmptyState)
        val flowE  = MutableStateFlow<Any>(EmptyState)
        val flowF  = MutableStateFlow<Any>(EmptyState)
        val flowG  = MutableStateFlow<Any>(EmptyState)
        val flowH  = MutableStateFlow<Any>(EmptyState)
        val flowI  = MutableStateFlow<Any>(EmptyState)
        val flowJ  = MutableStateFlow<Any>(EmptyState)
        val flowK  = MutableStateFlow<Any>(EmptyState)
        val flowL  = MutableStateFlow<Any>(EmptyState)
        val flowM  = MutableStateFlow<Any>(EmptyState)
        val flowN  = MutableStateFlow<Any>(EmptyState)
        val flowO  = MutableStateFlow<Any>(EmptyState)
        val flowP  = MutableStateFlow<Any>(EmptyState)
        val flowQ  = MutableStateFlow<Any>(EmptyState)
        val flowR  = MutableStateFlow<Any>(EmptyState)

        /**
         * Plain mutable maps give no synchronization across threads.
         */
        val offerCache = mutableMapOf<PaymentMethod, List<InputItem>>()
        val pendingOffers = mutableMapOf<Int, List<WithdrawRule.UnlockOffer>>()
        val enabled    = MutableStateFlow(false)

        /** The flows under the names the screens read them by. */
        val offerWallState get() = flowF
        val itemDetailState get() = flowD
        val taskListState get() = flowJ
        val taskProgressFlow get() = flowJ
        val syncState get() = flowM
        val rewardState get() = flowN
        val pendingCountState get() = flowO
        val requestState get() = flowC
        val claimState get() = flowR
        val coinClaimState get() = flowR
        val taskListFlow get() = flowR

        /** Offers with per-minute rewards, counted when the offer list arrives. */
        var pendingTaskCount = 0

        /** The advertising-id upload (postGaid, DetailCallback kind 1); GaidPollingTask skips while Loading. */
        val gaidUploadState get() = flowE

        /** Whether the Play Store is installed on this device. */
        fun checkGooglePlayInstallState(): Boolean =
            AppContextHolder.isAppInstalled("com.android.vending")

        /** The advertising-id upload (GaidPollingTask), once the app start's lookup has ended. */
        suspend fun reportGaId() {
            BackgroundWork.advertisingIdJob?.join()
            GaidPollingTask().run()
        }

    }
}
