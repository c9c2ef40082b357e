package app.ui.offers

import G2.G
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.TaskItem
import com.bumptech.glide.Glide
import n0.h0_2

class HomeOfferAdapter(
    list: G, val openDetail: (OfferItem) -> Unit,
) : F1.b_2(list) {

    override fun w(context: Context, parent: RecyclerView): h0_2 {
        return HomeOfferViewHolder(parent)
    }


    /**
     * A null entry returns early and leaves the recycled row unchanged.
     */
    override fun u(holder: h0_2, i: Int, data: Any?) {
        holder as HomeOfferViewHolder
        val item = data as OfferItem? ?: return
        holder.binding.apply {
            Glide.with(r()).load(item.offerInfo.iconLink)
                .transform(q1.h_2(), q1.y_2(com.bumptech.glide.d_2.f(6.0f)))
                .into(ivAppLogo)
            tvAppName.text = item.offerInfo.appName
            tvAppTags.text = item.offerInfo.offerDescription
            val offerType2 = item.offerInfo.offerType2
            val taskGroup = item.taskGroup
            // Anything other than offerType2 == 2 uses the plain button look; type 2 is styled
            // from the survey status.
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
                // Only one task from the list supplies the reward value shown for status 1.
                val taskItem: TaskItem? = taskGroup.taskList?.let { G2.D_2.j(it) }
                when (surveyStatus) {
                    0 -> {
                        tvEnjoyAndEarn.text = r().getString(R.string.complete)
                        llPlayAndEarn.backgroundTintList = null
                    }

                    1 -> {
                        // Reward text followed by a space and the coin icon.
                        val spanUtils = e1.n_2()
                        val spanned = e1.j()
                        spanUtils.r = spanned
                        spanUtils.a = ""
                        spanUtils.t = -1
                        spanUtils.b()
                        val string = r().getString(
                            R.string.format_day_reward, taskItem?.taskIntegral ?: "0"
                        )
                        spanUtils.a()
                        spanUtils.t = 0
                        spanUtils.a = string
                        spanUtils.a()
                        spanUtils.t = 0
                        spanUtils.a = " "
                        spanUtils.a()
                        spanUtils.t = 1
                        spanUtils.o = R.drawable.coins
                        spanUtils.p = 2
                        spanUtils.a()
                        // The span is assigned only after all parts are appended.
                        if (tvEnjoyAndEarn != null) {
                            tvEnjoyAndEarn.text = spanned
                        }
                        spanUtils.s = true
                        llPlayAndEarn.backgroundTintList = null
                    }

                    2 -> {
                        tvEnjoyAndEarn.text = r().getString(R.string.continue_)
                        llPlayAndEarn.backgroundTintList =
                            r().getColorStateList(R.color.btn_green)
                    }

                    else -> {
                        tvEnjoyAndEarn.text = ""
                        llPlayAndEarn.backgroundTintList =
                            r().getColorStateList(R.color.btn_green)
                    }
                }
                // Type 2 buttons get a larger text size and vertical padding; the other branch
                // resets both, which matters for recycled rows.
                tvEnjoyAndEarn.run {
                    textSize = 13f
                    setPadding(
                        paddingLeft,
                        com.bumptech.glide.d_2.f(4.0f),
                        paddingRight,
                        com.bumptech.glide.d_2.f(4.0f)
                    )
                }
                tvAvailableTime.visibility = View.GONE
            }
            // Badge follows surveyStatus 1 for every offer type, not only type 2.
            vBadge.isVisible = taskGroup.surveyStatus == 1
            llPlayAndEarn.setOnClickListener { openDetail(item) }
            item.offerInfo.offerSurvivalTime?.let {
                tvAvailableTime.text = r().getString(R.string.available_time, it)
            } ?: run {
                tvAvailableTime.text = r().getString(R.string.always_open)
            }
            // Each reward row is shown only when its task kind exists, so an offer with neither
            // shows no reward rows.
            if (item.hasNormalTask) {
                llNormalReward.visibility = View.VISIBLE
                tvNormalReward.text = item.offerInfo.eventIntegral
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

    override fun t(i: Int, list: List<Any?>) {
        super.t(i, list)
    }
}
