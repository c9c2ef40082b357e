/*
 * Feeds a looping carousel of OfferItem cards directly through RecyclerView.Adapter. It reports
 * many times the real item count and maps each position back with a modulus, so scrolling runs
 * through the items again and again. Each bind picks one of three layouts from hasNormalTask and
 * hasPeriodTask. It then sets the click handler and the availability text.
 */
package app.ui.offers

import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import recycler.RecyclerHolder

class TopOfferAdapter(
    list: List<OfferItem>,
    val openDetail: (OfferItem) -> Unit,
) : RecyclerView.Adapter<RecyclerHolder>() {

    var items: List<OfferItem> = list

    // The list is repeated this many times so the carousel keeps scrolling.
    val loopMultiplier = 500

    /**
     * A single item is not repeated. For example, 3 items give 3 × 500 = 1500 positions. An empty
     * list gives 0 positions, so onBindViewHolder, which divides by size, is never reached.
     */
    override fun getItemCount(): Int =
        if (items.size == 1) 1 else items.size * loopMultiplier

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerHolder {
        // RecyclerView passes itself as the parent here, so the cast matches the holder's
        // constructor.
        return TopOfferViewHolder(parent as RecyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        holder as TopOfferViewHolder
        // Maps a looped position back to a real item; for example, position 7 with 3 items gives
        // index 1.
        val item = items[position % items.size]
        holder.binding.apply {
            Glide.with(ivRes).load(item.offerInfo.materialLink)
                .transform(CenterCrop(), RoundedCorners(com.app.rewardreef.DisplayUtils.dpToPx(16.0f)))
                .into(ivRes)
            Glide.with(ivAppLogo).load(item.offerInfo.iconLink)
                .transform(CenterCrop(), RoundedCorners(com.app.rewardreef.DisplayUtils.dpToPx(8.0f)))
                .into(ivAppLogo)
            tvAppName.text = item.offerInfo.appName
            val hasNormalTask = item.hasNormalTask
            val periodReward = item.offerInfo.periodIntegral
            val normalReward = item.offerInfo.totalIntegral
            val parent = holder.parent
            val taskGroup = item.taskGroup
            val hasPeriodTask = item.hasPeriodTask
            // Both task kinds: app info is shown with both reward columns, the divider, the
            // spacers and the task count.
            if (hasNormalTask && hasPeriodTask) {
                llAppInfo.visibility = View.VISIBLE
                clTimeReward.visibility = View.GONE
                tvAppTags.visibility = View.GONE
                vSpacer3.visibility = View.VISIBLE
                vSpacer4.visibility = View.VISIBLE
                vDivider2.visibility = View.VISIBLE
                clPeriodReward.visibility = View.VISIBLE
                tvNormalReward.text = normalReward
                tvPeriodReward.text = periodReward
                // A null task list counts as 0 tasks.
                tvTaskCount.text = (taskGroup.taskList?.size ?: 0).toString()
            } else if (hasPeriodTask) {
                // Period task only: the app info block is replaced by the daily reward panel and
                // the description.
                llAppInfo.visibility = View.GONE
                clTimeReward.visibility = View.VISIBLE
                tvAppTags.visibility = View.VISIBLE
                tvTimeReward.text = parent.context.getString(
                    R.string.format_day_reward, periodReward
                )
                tvAppTags.text = item.offerInfo.offerDescription
            } else {
                // Normal task only, or neither: the period column and spacers turn INVISIBLE, so
                // they keep their space, while the divider is removed.
                llAppInfo.visibility = View.VISIBLE
                clTimeReward.visibility = View.GONE
                tvAppTags.visibility = View.GONE
                vSpacer3.visibility = View.INVISIBLE
                vSpacer4.visibility = View.INVISIBLE
                vDivider2.visibility = View.GONE
                clPeriodReward.visibility = View.INVISIBLE
                tvNormalReward.text = normalReward
                tvTaskCount.text = (taskGroup.taskList?.size ?: 0).toString()
            }
            // The handler captures this position's item and replaces any handler from an earlier
            // bind.
            llPlayAndEarn.setOnClickListener { openDetail(item) }
            item.offerInfo.offerSurvivalTime?.let {
                tvAvailableTime.text = parent.context.getString(R.string.available_time, it)
            } ?: run {
                tvAvailableTime.text = parent.context.getString(R.string.always_open)
            }
        }
    }
}
