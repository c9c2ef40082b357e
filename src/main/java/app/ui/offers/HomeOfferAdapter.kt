/*
 * Binds OfferItem rows for the home list into HomeOfferViewHolder cards. Ordinary offers get the
 * enjoy-and-earn label with no tint. Offers whose offerType2 is 2 get a label and tint chosen by
 * surveyStatus, and their availability line is hidden. Every bind then sets the badge, the click
 * target, the availability text and the normal and period reward rows. Each reward row is shown
 * only when the item has that kind of task.
 */
package app.ui.offers

import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.TaskItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import recycler.RecyclerHolder

class HomeOfferAdapter(
    list: List<OfferItem>, val openDetail: (OfferItem) -> Unit,
) : adapter.ItemListAdapter<Any?>(list) {

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        return HomeOfferViewHolder(parent)
    }


    override fun bindItem(holder: RecyclerHolder, i: Int, data: Any?) {
        holder as HomeOfferViewHolder
        // A null item returns early and leaves the recycled card untouched.
        val item = data as OfferItem? ?: return
        holder.binding.apply {
            Glide.with(context).load(item.offerInfo.iconLink)
                .transform(CenterCrop(), RoundedCorners(com.app.rewardreef.DisplayUtils.dpToPx(6.0f)))
                .into(ivAppLogo)
            tvAppName.text = item.offerInfo.appName
            tvAppTags.text = item.offerInfo.offerDescription
            val offerType2 = item.offerInfo.offerType2
            val taskGroup = item.taskGroup
            // Any value but 2, null included, takes the ordinary style. Text size, padding, tint
            // and visibility are all reset here because the holder may last have shown the survey
            // style.
            if (offerType2 == null || offerType2 != 2) {
                tvEnjoyAndEarn.run {
                    text = context.getString(R.string.enjoy_and_earn)
                    textSize = 12f
                    setPadding(paddingLeft, 0, paddingRight, 0)
                }
                llPlayAndEarn.backgroundTintList = null
                tvAvailableTime.visibility = View.VISIBLE
            } else {
                val surveyStatus = taskGroup.surveyStatus
                // Only the first task is read. A null or empty list gives null, and the reward
                // then shows as 0.
                val taskItem: TaskItem? = taskGroup.taskList?.firstOrNull()
                when (surveyStatus) {
                    0 -> {
                        tvEnjoyAndEarn.text = context.getString(R.string.complete)
                        llPlayAndEarn.backgroundTintList = null
                    }

                    1 -> {
                        // Reward text followed by a space and the coin icon.
                        val spanned = SpannableStringBuilder()
                        val string = context.getString(
                            R.string.format_day_reward, taskItem?.taskIntegral ?: "0"
                        )
                        spanned.append(string).append(" ")
                        // A single space carries an ImageSpan, so the coins drawable is drawn
                        // centred on the text line in place of that character.
                        spanned.append(" ", ImageSpan(context, R.drawable.coins, DynamicDrawableSpan.ALIGN_CENTER), 0)
                        tvEnjoyAndEarn.text = spanned
                        llPlayAndEarn.backgroundTintList = null
                    }

                    2 -> {
                        tvEnjoyAndEarn.text = context.getString(R.string.continue_)
                        llPlayAndEarn.backgroundTintList =
                            context.getColorStateList(R.color.btn_green)
                    }

                    else -> {
                        // Any other status clears the label but keeps the green tint, as status 2
                        // does.
                        tvEnjoyAndEarn.text = ""
                        llPlayAndEarn.backgroundTintList =
                            context.getColorStateList(R.color.btn_green)
                    }
                }
                // Survey cards use a larger text size and 4 dp vertical padding; the ordinary
                // branch above undoes both.
                tvEnjoyAndEarn.run {
                    textSize = 13f
                    setPadding(
                        paddingLeft,
                        com.app.rewardreef.DisplayUtils.dpToPx(4.0f),
                        paddingRight,
                        com.app.rewardreef.DisplayUtils.dpToPx(4.0f)
                    )
                }
                tvAvailableTime.visibility = View.GONE
            }
            // The badge depends only on surveyStatus being 1, whatever offerType2 is.
            vBadge.isVisible = taskGroup.surveyStatus == 1
            llPlayAndEarn.setOnClickListener { openDetail(item) }
            // The availability text is set even when the survey branch has hidden it.
            item.offerInfo.offerSurvivalTime?.let {
                tvAvailableTime.text = context.getString(R.string.available_time, it)
            } ?: run {
                tvAvailableTime.text = context.getString(R.string.always_open)
            }
            // Each reward row is shown or hidden on every bind, so recycled cards do not keep
            // another item's row.
            if (item.hasNormalTask) {
                llNormalReward.visibility = View.VISIBLE
                tvNormalReward.text = item.offerInfo.totalIntegral
            } else {
                llNormalReward.visibility = View.GONE
            }
            if (item.hasPeriodTask) {
                llPeriodReward.visibility = View.VISIBLE
                tvPeriodReward.text = item.offerInfo.periodIntegral
            } else {
                llPeriodReward.visibility = View.GONE
            }
        }
    }

}
