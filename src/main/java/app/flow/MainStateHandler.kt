/*
 * Turns values from several flows into main-screen updates, with the constructor id choosing which
 * branch of emit handles every value an instance receives. Ids 0 and 6 and the default branch read
 * offer, notification and coin-claim results; id 1 and the payout branch of processState redraw
 * coin progress; ids 3 and 4 finish a report permission grant and a withdrawal. Ids 2 and 5 hand
 * their state to processState, which branches on id again. Most branches act only on Success.
 * After a grant, withdrawal or coin claim completes, data is reloaded through the activity's
 * reward tracker and the source state is reset to EmptyState.
 */
package app.flow

import android.os.Bundle
import androidx.core.content.edit
import app.context.AppContextHolder
import app.datastore.UserDataStore
import app.offer.RewardTracker
import app.storage.PreferencesProvider
import app.reward.dialog.CompletedRewardDialog
import app.reward.dialog.NotificationDialog
import app.reward.dialog.WithdrawalSuccessDialog
import app.request.EmptyState
import app.request.ErrorState
import app.request.LoadingState
import app.request.Success
import app.request.UiState
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.CoinClaimResult
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.data.entity.ServerNotification
import com.app.rewardreef.data.entity.UserInfo
import com.app.rewardreef.data.entity.WithdrawResult
import com.app.rewardreef.ui.activity.MainActivity
import com.tencent.bugly.crashreport.CrashReport
import androidx.core.content.ContextCompat
import app.model.RedeemCard
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector

/**
 * An instance's id never changes, so the flow it collects must emit the type that id's branch
 * casts to; any other type fails with ClassCastException inside emit.
 */
class MainStateHandler(
    private val activity: MainActivity,
    private val id: Int
) : FlowCollector<Any?> {
    /**
     * Only id 1 takes a raw nullable Int; every other id casts the value to UiState first, and id
     * 0 does that cast outside its try block, so even id 0 throws on a non-UiState value.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> when (val state = value as UiState) {
                is LoadingState -> {}

                is Success -> {
                    try {
                        // A missing or differently typed payload leaves count at 0, which hides
                        // the badge below.
                        val offerListData = state.value as? OfferListData
                        var count = 0
                        offerListData?.let {
                            val offerList = it.offerList
                            if (!offerList.isNullOrEmpty()) {
                                // Example: three offers with hasPeriodTask true, false, true give
                                // count 2 and a badge reading 2.
                                for (offerItem in offerList) {
                                    // 检查 OfferItem 中的 period = 1（重复任务）
                                    if (offerItem.hasPeriodTask) {
                                        count++
                                    }
                                }
                            }
                        }
                        val binding =
                            activity.bindingHolder.requireBinding()

                        // If the fragment is not in activity.fragments, indexOf gives -1,
                        // TabLayout.getTabAt returns null for that index, and no badge is touched.
                        val tab =
                            binding.tlMain.getTabAt(activity.fragments.indexOf(activity.offersSurveysFragment.value))
                        tab?.let {
                            val badge = it.orCreateBadge
                            badge?.apply {
                                setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.red
                                    )
                                )
                                // The number is set even when it is 0; only setVisible decides
                                // whether the badge shows.
                                setNumber(count)
                                setVisible(count > 0)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReport.postCatchedException(e)
                    }
                }

                is ErrorState -> {}

                is EmptyState -> {}
            }

            1 -> {
                // A null milestone is skipped; a non-Int value throws here.
                val milestone = value as Int?
                if (milestone != null) {
                    MainActivity.updateCoinProgress(activity, activity.viewModel.payoutList, milestone)
                }
            }

            2 -> {
                return processState(value as UiState)
            }

            3 -> when (val state = value as UiState) {
                is LoadingState -> {}

                is Success -> {
                    //设置上报授权
                    PreferencesProvider.get("").preferences.edit {
                        // The androidx.core edit extension applies the change asynchronously by
                        // default, and the flag is written before the dialog is shown and the
                        // balance is reloaded.
                        putBoolean(
                            "report_permission_granted",
                            true
                        )
                    }
                    // The reward amount comes from the coins_1 string resource, not from the
                    // response payload; text that is not an integer throws NumberFormatException,
                    // which this branch does not catch.
                    val amount = activity.getString(R.string.coins_1).toInt()

                    val dialog = CompletedRewardDialog()
                    val args = Bundle()
                    args.putInt("coins", amount)
                    dialog.arguments = args
                    dialog.showDialog(activity.supportFragmentManager, "CongratulationDialog")
                    activity.rewardTracker.loadBalance()
                    // Setting EmptyState replaces the stored Success, so this branch next sees a
                    // state it ignores instead of the same result.
                    activity.viewModel.reportPermissionState.value = EmptyState
                }

                is ErrorState -> {}

                is EmptyState -> {}
            }

            4 -> {
                when (val state = value as UiState) {
                    is LoadingState -> {
                        // The loading dialog opens on LoadingState and is dismissed on both
                        // Success and ErrorState; EmptyState leaves it as it is.
                        activity.loadingDialog.value.showLoading(activity.supportFragmentManager, null)
                    }

                    is Success -> {
                        activity.loadingDialog.value.dismissLoading()
                        val withdrawResult = state.value as WithdrawResult
                        val dialog = WithdrawalSuccessDialog()
                        val args = Bundle()
                        // The result reaches the dialog as a JSON string in the arguments Bundle,
                        // serialized with a Moshi instance built for this call.
                        val json = Moshi.Builder().build().adapter(WithdrawResult::class.java).toJson(withdrawResult)
                        args.putString("result", json)
                        dialog.arguments = args
                        dialog.showDialog(activity.supportFragmentManager, "WithdrawalSuccessfulDialog")
                        // After the dialog is shown, the balance and withdraw rules are reloaded,
                        // and only then is withdrawState reset to EmptyState.
                        activity.rewardTracker.loadBalance()
                        activity.rewardTracker.loadWithdrawRules()
                        activity.viewModel.withdrawState.value = EmptyState

                    }

                    is ErrorState -> {
                        activity.loadingDialog.value.dismissLoading()
                    }

                    is EmptyState -> {}
                }
            }

            5 -> {
                return processState(value as UiState)
            }

            6 -> {
                when (val state = value as UiState) {
                    is LoadingState -> {}

                    is Success -> {
                        // A payload that is not a NotificationList, or a null or empty data list,
                        // shows no dialog.
                        val data =
                            (state.value as? com.app.rewardreef.data.entity.NotificationList)?.data
                        if (!data.isNullOrEmpty()) {
                            val dialog = NotificationDialog()
                            val args = Bundle()
                            // Only the first notification is shown; putting its id in the fragment
                            // tag gives each notification its own tag, for example
                            // "NotificationDialog informId = 7" for id 7.
                            val json = Moshi.Builder().build().adapter(ServerNotification::class.java).toJson(data[0])
                            args.putString("notification", json)
                            dialog.arguments = args
                            dialog.showDialog(
                                activity.supportFragmentManager,
                                "NotificationDialog informId = ${data[0].id}"
                            )
                        }
                    }

                    is ErrorState -> {}

                    is EmptyState -> {}
                }
            }

            else -> {
                // This branch handles every id not listed above, including negative ids, and
                // expects a CoinClaimResult payload.
                when (val state = value as UiState) {
                    is LoadingState -> {}

                    is Success -> {
                        val respData = state.value as CoinClaimResult
                        val amount = respData.coins

                        val dialog = CompletedRewardDialog()
                        val args = Bundle()
                        args.putInt("coins", amount)
                        dialog.arguments = args
                        dialog.showDialog(activity.supportFragmentManager, "congratulation_dialog")
                        // The task list, offer list and balance are reloaded, and then the shared
                        // RewardTracker.coinClaimState, not a view-model field, is reset to
                        // EmptyState.
                        activity.rewardTracker.loadTaskList()
                        activity.rewardTracker.loadOfferList(2)
                        activity.rewardTracker.loadBalance()
                        RewardTracker.coinClaimState.value = EmptyState
                    }

                    is ErrorState -> {}

                    is EmptyState -> {}
                }
            }
        }
        return Unit
    }

    /**
     * Called from emit for ids 2 and 5; any id other than 2 takes the payout-list branch.
     */
    suspend fun processState(state: UiState) {
        when (id) {
            2 -> when (state) {
                is LoadingState -> {}

                is Success -> {
                    // The user info is saved before Bugly's user id is set from it, so crash
                    // reports sent after this point carry that id.
                    val userInfo = state.value as UserInfo
                    UserDataStore.dataStore(AppContextHolder.context()).saveUserInfo(userInfo)

                    CrashReport.setUserId(activity, userInfo.id)
                }

                is ErrorState -> {}

                is EmptyState -> {}
            }

            else -> when (state) {
                is LoadingState -> {}

                is Success -> {
                    // A non-list payload stores null into the payout list.
                    val data = state.value as? List<RedeemCard>
                    // The cast checks only that the payload is a List; its element types are not
                    // checked here.
                    activity.viewModel.payoutList = data

                    val milestone = UserDataStore.dataStore(
                        AppContextHolder.context()
                    ).readCoins()
                    // The progress is recomputed from the new payout list and the saved milestone,
                    // matching the id 1 path, which uses the current list and a fresh value.
                    MainActivity.updateCoinProgress(activity, data, milestone)

                }

                is ErrorState -> {}

                is EmptyState -> {}
            }
        }

        return Unit
    }

}
