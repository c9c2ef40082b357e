/*
 * Binds offer items into rows. Each bind loads the icon and banner with Glide and shows a badge of
 * tasks done but not yet gained. It picks the earn hint from the normal and daily task flags, and
 * fills a progress text and bar from the task list. For offers that are not paused, it starts an
 * OfferCountdownTimer and keeps it in timers by offer id, so a later bind of the same offer
 * cancels the old timer first. Row clicks and play clicks go to OfferClickListener with codes 0
 * and 1.
 */
package app.ui.offers

import adapter.ItemListAdapter
import android.content.Context
import android.os.CountDownTimer
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.bumptech.glide.Glide
import com.app.rewardreef.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import recycler.RecyclerHolder
import app.offer.ColorOverlayTransformation

class OfferAdapter(list: List<OfferItem>) : ItemListAdapter<OfferItem>(list) {

  /**
   * Offer id to the running countdown of that offer; each unpaused bind cancels and replaces the
   * entry for its id.
   */
  val timers = LinkedHashMap<Long, CountDownTimer>()
  override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
    return TaskOfferHolder(parent)
  }

  override fun bindItem(
    holder: RecyclerHolder, position: Int, item: OfferItem?
  ) {
    (holder as TaskOfferHolder)
    item?.run {
      Glide.with(context)
        .load(offerInfo.iconLink)
        .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(6.0f)))
        .into(holder.binding.ivAppLogo)

      // Counts tasks with taskStatus 1 and gainStatus 0; a null task list gives 0, which hides the
      // badge.
      val completedCount =
        taskGroup.taskList?.count { it.taskStatus == 1 && it.gainStatus == 0 }
          ?: 0
      holder.badge.number = completedCount
      holder.badge.setVisible(completedCount > 0)

      holder.binding.tvAppName.text = offerInfo.appName

      Glide.with(context)
        .load(offerInfo.materialLink)
        .transform(CenterCrop(), ColorOverlayTransformation(), RoundedCorners(DisplayUtils.dpToPx(8.0f)))
        .into(holder.binding.ivBigImg)

      val hasNormalTask = this.hasNormalTask
      val periodReward = offerInfo.periodIntegral  //当前显示一个积分数量
      val normalReward = offerInfo.totalIntegral
      val hasDaily = this.hasPeriodTask   //当前显示是否有每日任务

      // Both flags show the combined text with the normal and period rewards and hide the coin.
      // Daily alone shows the period reward beside the coin. Every other case, including neither
      // flag, shows the normal reward.
      if (hasNormalTask && hasDaily) {
        // 同时有普通任务和每日任务
        holder.binding.tvEarnHint.text =
          String.format(context.getString(R.string.normal_and_periodic_text), normalReward, periodReward)
        holder.binding.tvCoin.isVisible = false
        holder.binding.ivCoin.isVisible = false
      } else if (hasDaily) {
        // 只有每日任务
        holder.binding.tvEarnHint.text = String.format(context.getString(R.string.periodic_label))
        holder.binding.tvCoin.text = periodReward
        holder.binding.tvCoin.isVisible = true
        holder.binding.ivCoin.isVisible = true
      } else {
        // 只有普通任务
        holder.binding.tvEarnHint.text = String.format(context.getString(R.string.listener_text))
        holder.binding.tvCoin.text = normalReward
        holder.binding.tvCoin.isVisible = true
        holder.binding.ivCoin.isVisible = true
      }

      // 统计当前已完成任务数量
      val completedTasks =
        taskGroup.taskList?.filter { it.taskStatus == 1 }?.size ?: 0


      // 总任务数量
      val totalTasks = taskGroup.taskList?.size ?: 0
      // 当前正在进行的任务
      val currentTask = taskGroup.taskList?.firstOrNull { it.taskStatus == 0 }

      val taskContent = currentTask?.taskContent ?: ""
      val point = currentTask?.taskIntegral ?: 0
      // 如果当前任务为0，或者所有普通任务已完成，则不显示任务描述
      val hasTasksLeft = totalTasks != 0 && (completedTasks <= 0 || completedTasks != totalTasks)
      // With no task at status 0, the content is empty and the point part is only
      // totalPeriodPoint.
      if (hasTasksLeft) {
        // 展示任务描述（未全部完成）
        holder.binding.tvTaskProgressDescAndBonus.text = context.getString(
          R.string.a_task_hint_text, completedTasks, totalTasks, taskContent, point + taskGroup.totalPeriodPoint
        )
      } else {
        // 所有普通任务完成，展示累计积累奖励
        holder.binding.tvTaskProgressDescAndBonus.text =
          context.getString(R.string.collected_reward_text, taskGroup.totalGainPoint)
      }

      // 更新进度条
      if (hasTasksLeft) {
        // The bar is scaled to the task count, e.g. max 5 with progress 2.
        holder.binding.pbTaskProgress.max = totalTasks
        holder.binding.pbTaskProgress.min = 0
        holder.binding.pbTaskProgress.setProgress(completedTasks, true)
      } else {
        // Once everything is done, or there are no tasks, the bar is drawn full as 100 of 100.
        holder.binding.pbTaskProgress.max = 100
        holder.binding.pbTaskProgress.min = 0
        holder.binding.pbTaskProgress.setProgress(100, true)
      }
      holder.binding.tvCountdown.tag = offerInfo.offerId // 绑定 ID
      holder.binding.root.setOnClickListener(OfferClickListener(this@OfferAdapter, this@run, 0))

      // isInvisible keeps the play area's layout space while it is hidden, and removing its
      // listener makes it inert.
      if (isPaused) {
        holder.binding.llPlay.isInvisible = true
        holder.binding.llPaused.isVisible = true
        holder.binding.llPlay.setOnClickListener(null)
      } else {
        holder.binding.llPlay.isVisible = true
        holder.binding.llPaused.isInvisible = true
        holder.binding.llPlay.setOnClickListener(OfferClickListener(this@OfferAdapter, this@run, 1))

        // 取消可能已有的倒计时
        timers[offerInfo.offerId]?.cancel()
        // 计算剩余时间
        val remainingTime =
          offerInfo.offerEndTimeStamp - System.currentTimeMillis()
        val countTimer = OfferCountdownTimer(
          holder, this@run, this@OfferAdapter, remainingTime
        ).start()
        timers[offerInfo.offerId] = countTimer  // 用 map 保存，下次绑定时取消
      }
    }
  }
}
