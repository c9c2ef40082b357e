/*
 * Shows one offer's details and keeps them current. startTaskDetail sends the OfferItem as Moshi
 * JSON in the "offerItem" extra, and the offer and its id are later read lazily through
 * TaskOfferLambda. onCreate pads the root for the system bars and wires the back button. It then
 * starts collecting two RewardTracker flows with TaskResultCollector and binds the offer once if
 * it is present. bindOffer fills the name, icon, notes, play button, normal task list and
 * period-task section. Each branch sets visibility both ways, so binding again with a changed
 * offer leaves no stale views.
 */
package com.app.rewardreef.ui.activity

import input.InputCallback
import app.ui.offers.OfferClickListener
import app.core.BindingActivity
import app.offer.RewardTracker
import app.flow.ClickDispatcher
import app.flow.FactoryLambda
import app.flow.TaskOfferLambda
import app.flow.TaskResultCollector
import app.ui.offers.TaskAdapter
import android.content.res.ColorStateList
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.squareup.moshi.Moshi
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.databinding.FragmentTaskDetailBinding
import com.bumptech.glide.Glide
import com.app.rewardreef.WindowUtils
import com.app.rewardreef.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.offer.OfferUtils

class TaskDetailActivity : BindingActivity<FragmentTaskDetailBinding>() {

    companion object {
        /** Opens the task detail screen of [offerItem], handed on as its JSON. */
        fun startTaskDetail(context: Context, offerItem: OfferItem) {
            // A plain Moshi builder with no added adapters does the conversion; the JSON string is
            // the only data the screen receives.
            val json = Moshi.Builder().build().adapter(OfferItem::class.java).toJson(offerItem)
            context.startActivity(Intent(context, TaskDetailActivity::class.java).putExtra("offerItem", json))
        }
    }

    /**
     * The tracker is built on first access to value, not when the activity is made.
     */
    val rewardTracker = lazy(FactoryLambda.trackerFactory)

    /**
     * Both lazies are built from TaskOfferLambda with different numbers; the read of offerItem at
     * the end of onCreate is what first runs its initializer.
     */
    val offerItem = lazy(TaskOfferLambda(this, 1))

    val offerId = lazy(TaskOfferLambda(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindingHolder.requireBinding().apply {
            WindowUtils.applyStatusBarPadding(root)
            WindowUtils.applyNavigationBarPadding(root)
            ivBack.setOnClickListener(ClickDispatcher(3, this@TaskDetailActivity))
        }

        // Both collectors are registered before the first bind.
        collectFlow(RewardTracker.coinClaimState, TaskResultCollector(this@TaskDetailActivity, 0))

        collectFlow(RewardTracker.taskListState, TaskResultCollector(this@TaskDetailActivity, 1))

        // 初始化时立即绑定数据更新卡片
        (offerItem.value as OfferItem?)?.let { bindOffer(it) }
    }

    fun bindOffer(offer: OfferItem) {
        bindingHolder.requireBinding().apply {
            tvAppName.text = offer.offerInfo.appName

            // 加载 App 图标
            Glide.with(this@TaskDetailActivity)
                .load(offer.offerInfo.iconLink)
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(8.0f)))
                .into(ivIcon)

            // 绑定 notes
            val notes = offer.offerInfo.offerNotes
            // Null, empty or whitespace-only notes hide both the notes and their hint.
            if (notes.isNullOrBlank()) {
                tvNotes.visibility = View.GONE
                tvNotesHint.visibility = View.GONE
            } else {
                tvNotes.visibility = View.VISIBLE
                tvNotesHint.visibility = View.VISIBLE
                tvNotes.text = notes
            }

            // ── 更新 Play 按钮状态 ──
            if (offer.isPaused) {
                // While paused, the button gets a fixed grey tint, loses its listener, is not
                // clickable and shows the play label with the paused icon and disabling overlay.
                // Otherwise the tint is cleared back to the background's own, and the continue
                // label is shown.
                llPlay.backgroundTintList = ColorStateList.valueOf(0xFF97ADA0.toInt())
                llPlay.setOnClickListener(null)
                llPlay.isClickable = false
                tvPlay.text = getString(R.string.play)
                ivPaused.visibility = View.VISIBLE
                vDisabled.visibility = View.VISIBLE
            } else {
                llPlay.backgroundTintList = null
                // The listener is rebuilt with the current offer on each bind, so clicks always
                // use the latest data.
                llPlay.setOnClickListener(OfferClickListener(2, this@TaskDetailActivity, offer))
                llPlay.isClickable = true
                tvPlay.text = getString(R.string.continue_str)
                ivPaused.visibility = View.GONE
                vDisabled.visibility = View.GONE
            }

            // ── 更新其他卡片内容 ──
            val taskGroup = offer.taskGroup

            // 检查 NormalTask 是否应该显示
            val shouldShowNormalTask = offer.hasNormalTask
            // When hasNormalTask is true, taskList has to be non-null, because the !! below throws
            // NullPointerException on null.
            if (!shouldShowNormalTask) {
                rvPbTaskList.visibility = View.GONE
                tvTaskListTitle.visibility = View.GONE
            } else {
                rvPbTaskList.visibility = View.VISIBLE
                tvTaskListTitle.visibility = View.VISIBLE
                // Each bind installs a new layout manager and adapter, replacing the previous
                // list.
                rvPbTaskList.layoutManager = LinearLayoutManager(this@TaskDetailActivity)
                rvPbTaskList.adapter = TaskAdapter(taskGroup.taskList!!, false).apply {
                    listener = InputCallback(6, this@TaskDetailActivity, offer)
                }
            }

            // 检查是否显示 PeriodTask
            val shouldShowPeriodTask = offer.hasPeriodTask
            if (!shouldShowPeriodTask) {
                tvPerMinuteTaskListTitle.visibility = View.GONE
                clPerMinuteTask.visibility = View.GONE
                tvMaximumCoinHint.visibility = View.GONE
            } else {
                tvPerMinuteTaskListTitle.visibility = View.VISIBLE
                clPerMinuteTask.visibility = View.VISIBLE
                tvMaximumCoinHint.visibility = View.VISIBLE

                // 更新持续时间奖励
                tvDurationBonus.text = getString(R.string.duration_bonus, offer.offerInfo.periodIntegral)

                // 更新已用时间（秒转分钟）
                val elapsedMin = taskGroup.totalUseTime / 60
                tvElapsedTime.text = getString(R.string.elapsed_time, elapsedMin)

                // 更新累积积分
                tvPerMinReward.text = getString(R.string.total_coin, taskGroup.totalPeriodPoint)

                // 处理日限制文本
                val dailyLimit = offer.offerInfo.dailyIntegral
                // When dailyIntegral is null the hint stays visible and keeps whatever text it had
                // before.
                if (dailyLimit != null) {
                    // Passing "%s" as a format argument leaves a literal %s in baseText as the
                    // slot for innerString. restrictText is the limit-reached string only when
                    // reachedDailyLimit is true, and empty when it is false or null.
                    val baseText = getString(R.string.maximum_coin_hint, dailyLimit, "%s")
                    val restrictText = if (taskGroup.reachedDailyLimit == true) {
                        getString(R.string.daily_limit_reached)
                    } else {
                        ""
                    }

                    tvMaximumCoinHint.text = OfferUtils.createHighlightedSpan(
                        rawString = baseText,
                        innerString = restrictText,
                        color = getColor(R.color.splash_bg)
                    )
                }
            }
        }
    }
}
