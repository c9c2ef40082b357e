/*
 * On each Success of an offer-list state, counts the tasks across all offers' task groups that
 * have taskStatus 1 and gainStatus 0, and shows that count as a red badge on one tab of the main
 * tab layout. Loading, error and empty states change nothing, and a count of zero hides the badge.
 */
package app.flow

import app.request.EmptyState
import app.request.ErrorState
import app.request.LoadingState
import app.request.Success
import app.request.UiState
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.MainActivity
import com.tencent.bugly.crashreport.CrashReport
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

class TabBadgeUpdater(private val activity: MainActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val state = value as UiState) {
            is LoadingState -> {}

            is Success -> {
                try {
                    // A payload that is not a List leaves count at 0 and hides the badge.
                    val offers = state.value as? List<*>
                    var count = 0
                    offers?.forEach {
                        // Each element is cast to OfferItem, and any other element throws into the
                        // catch below. Example: task lists [(1,0),(1,1)] and [(1,0)], given as
                        // (taskStatus, gainStatus), give count 2.
                        val taskList = (it as OfferItem).taskGroup.taskList
                        if (!taskList.isNullOrEmpty()) {
                            for (taskItem in taskList) {
                                if (taskItem.taskStatus == 1 && taskItem.gainStatus == 0) {
                                    count++
                                }
                            }
                        }
                    }

                    val binding = activity.bindingHolder.requireBinding()

                    // The tab index comes from shopFragment's position in activity.fragments.
                    val tab = binding.tlMain.getTabAt(activity.fragments.indexOf(activity.shopFragment.value))

                    // A fragment missing from the list gives index -1 and a null tab, so no badge
                    // is changed.
                    tab?.let {
                        val badge = it.orCreateBadge
                        badge?.apply {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.red
                                )
                            )
                            setNumber(count)
                            setVisible(count > 0) // 正数时显示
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

        return Unit

    }
}
