/*
 * Binds TaskItem rows into TaskViewHolder cards that show an ordinal, the content, the reward and
 * a claim button. taskStatus picks the button style. For status 1, gainStatus decides whether the
 * reward can still be claimed. A tap on a claimable button goes to listener.receiveMission.
 * hideFinishStatus is fixed at construction and hides the status icon for every row.
 */
package app.ui.offers

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import input.InputCallback
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.TaskItem
import recycler.RecyclerHolder

class TaskAdapter(list: List<Any?>, val hideFinishStatus: Boolean) : adapter.ItemListAdapter<Any?>(list) {

    /**
     * The owner sets this after construction; while it is null, taps on a claimable button do
     * nothing.
     */
    var listener: InputCallback? = null

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        return TaskViewHolder(parent)
    }


    override fun bindItem(holder: RecyclerHolder, i: Int, data: Any?) {
        holder as TaskViewHolder
        val item = data as TaskItem? ?: return
        holder.binding.apply {
            val taskStatus = item.taskStatus
            if (hideFinishStatus) {
                ivFinishStatus.visibility = View.GONE
            } else {
                ivFinishStatus.visibility = View.VISIBLE
                // Status 1 shows the selected_state icon; every other status shows the warning
                // icon.
                ivFinishStatus.setImageResource(
                    if (taskStatus == 1) R.drawable.selected_state else R.drawable.ic_warn
                )
            }
            // Positions start at zero, so the first row, i = 0, is formatted with 1.
            val sIndex = context.getString(R.string.format_index, i + 1)
            tvTaskOrdinal.text = sIndex
            tvTaskTags.text = item.taskContent
            tvTaskReward.text = context.getString(R.string.format_task_item_reward, item.taskIntegral)
            // The badge marks a task with status 1 whose gainStatus is still 0.
            vBadge.isVisible = taskStatus == 1 && item.gainStatus == 0
            // Statuses other than 1, -1 and 0 match no branch, so these views keep their previous
            // binding.
            when (taskStatus) {
                1 -> {
                    vDisabled.visibility = View.GONE
                    val gainStatus = item.gainStatus
                    // Any gainStatus other than 0 takes the claimed look: disabled button, tinted
                    // claimed icon, green reward text and no click.
                    if (gainStatus == 0) {
                        llClaimStatus.background =
                            ContextCompat.getDrawable(context, R.drawable.shape_btn_claim)
                        ivClaimed.visibility = View.GONE
                        tvTaskReward.setTextColor(context.getColor(R.color.ur_text))
                        llClaimStatus.setOnClickListener {
                            listener?.receiveMission(item)
                        }
                    } else {
                        llClaimStatus.background =
                            ContextCompat.getDrawable(context, R.drawable.shape_btn_disabled)
                        ivClaimed.visibility = View.VISIBLE
                        ivClaimed.imageTintList = ContextCompat.getColorStateList(
                            context, R.color.claimed
                        )
                        tvTaskReward.setTextColor(Color.parseColor("#22CF83"))
                        // The listener is cleared because a recycled holder may still carry the
                        // claim click of an earlier row.
                        llClaimStatus.setOnClickListener(null)
                    }
                }

                -1 -> {
                    // Status -1 shows the vDisabled overlay over the expired button; status 0
                    // below uses the same button without the overlay.
                    vDisabled.visibility = View.VISIBLE
                    llClaimStatus.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_btn_expired)
                    ivClaimed.visibility = View.GONE
                    tvTaskReward.setTextColor(context.getColor(R.color.ur_text))
                    llClaimStatus.setOnClickListener(null)
                }

                0 -> {
                    vDisabled.visibility = View.GONE
                    llClaimStatus.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_btn_expired)
                    ivClaimed.visibility = View.GONE
                    tvTaskReward.setTextColor(context.getColor(R.color.ur_text))
                    llClaimStatus.setOnClickListener(null)
                }
            }
        }
    }
}
