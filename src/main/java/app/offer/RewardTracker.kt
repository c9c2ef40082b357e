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
    fun loadOfferWall() = loadOfferList(0)

    fun loadSync() = UsageStatsSync.startSync()

    /** The server notifications not yet answered (noticeState), unless they are loading. */
    fun loadNotices() {
        if (noticeState.value !is LoadingState) {
            RequestRunner.launchRequest(context, ResponseHandler.noticeRequest)
        }
    }

    /** Counts the finished, unclaimed tasks of the offer wall for the first tab's badge. */
    fun countUnclaimedTasks() {
        val offers = ((offerWallState.value as? Success)?.value as? OfferListData)?.offerList.orEmpty()
        pendingCountState.value = Success(offers.sumOf { offer -> offer.taskGroup.taskList.orEmpty().count { it.taskStatus == 1 && it.gainStatus == 0 } })
    }

    var lastRulesReloadTime: Long = 0L

    /**
     * A LoadingState in the flow blocks duplicate launches, but the check and launch are not
     * atomic.
     */
    fun loadBalance() {
        // Skip while a request for this flow is still loading.
        if (balanceState.value is LoadingState) {
            return
        }
        RequestRunner.launchRequest(
            context,
            ResponseHandler.balanceRequest
        )
    }

    fun loadWithdrawRules() {
        // Skip while a request for this flow is still loading.
        if (withdrawRulesState.value is LoadingState) {
            return
        }
        RequestRunner.launchRequest(context, UnlockRequestHandler(1, this))
    }

    /**
     * Skips while taskListState still holds LoadingState.
     */
    fun loadTaskList() {

        if (taskListState.value is LoadingState) {
            return
        }

        RequestRunner.launchRequest(context, ResponseHandler.taskListRequest)
    }

    /**
     * Status 1 and 2 use their own flows; any other status uses [offerWallState].
     */
    fun loadOfferList(status: Int) {
        // For example, status 1 updates taskOffersState, 2 updates surveysState, and 0 or 5 both update offerWallState.
        val target = when (status) {
            1 -> taskOffersState
            2 -> surveysState
            else -> offerWallState
        }
        RequestRunner.launchRequest(context, RequestConfigurer(target as MutableStateFlow<Any?>, status))
    }

    /**
     * These flows and maps live in the companion, so every tracker instance shares them and they
     * start as EmptyState.
     */
    companion object{
        val userInfoState = MutableStateFlow<Any>(EmptyState)
        val balanceState  = MutableStateFlow<Any>(EmptyState)
        /** The advertising-id upload (postGaid, DetailCallback kind 1); GaidPollingTask skips while Loading. */
        val gaidUploadState  = MutableStateFlow<Any>(EmptyState)
        val offerWallState  = MutableStateFlow<Any>(EmptyState)
        val taskOffersState  = MutableStateFlow<Any>(EmptyState)
        val surveysState  = MutableStateFlow<Any>(EmptyState)
        val withdrawRulesState  = MutableStateFlow<Any>(EmptyState)
        val taskListState  = MutableStateFlow<Any>(EmptyState)
        val noticeState  = MutableStateFlow<Any>(EmptyState)
        val messageState  = MutableStateFlow<Any>(EmptyState)
        val syncState  = MutableStateFlow<Any>(EmptyState)
        val appListState  = MutableStateFlow<Any>(EmptyState)
        val pendingCountState  = MutableStateFlow<Any>(EmptyState)
        val unlockState  = MutableStateFlow<Any>(EmptyState)
        val readStatusState  = MutableStateFlow<Any>(EmptyState)
        val coinClaimState  = MutableStateFlow<Any>(EmptyState)

        /**
         * Plain mutable maps give no synchronization across threads.
         */
        val inputItemCache = mutableMapOf<PaymentMethod, List<InputItem>>()
        val pendingOffers = mutableMapOf<Int, List<WithdrawRule.UnlockOffer>>()
        val enabled    = MutableStateFlow(false)

        /** Offers with per-minute rewards, counted when the offer list arrives. */
        var pendingTaskCount = 0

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
