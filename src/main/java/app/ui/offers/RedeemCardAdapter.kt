/*
 * Binds redeem cards: icon, method name, coin target and money amount. A progress bar runs from 0
 * to the card's coin target and follows the stored coin value while the context is a
 * ComponentActivity. The bind also shows the lock, new-user and claimed markers. A click may open
 * AddAccountDialog. The collector job lives on the holder, so a rebind cancels the previous one
 * before launching its own.
 */
package app.ui.offers

import adapter.ItemListAdapter
import android.content.Context
import android.icu.text.DecimalFormat
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.RewardReefContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.model.RedeemCard
import recycler.RecyclerHolder
import app.datastore.UserDataStore
import app.reward.dialog.AddAccountDialog
import java.util.Locale

class RedeemCardAdapter(list: List<RedeemCard>) : ItemListAdapter<RedeemCard>(list) {
  override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
    return RedeemCardViewHolder(parent)
  }

  override fun bindItem(
    holder: RecyclerHolder, position: Int, item: RedeemCard?
  ) {
    holder as RedeemCardViewHolder
    item?.let {
      Glide.with(context).load(it.paymentMethod.paymentMethodIcon()).into(holder.binding.ivPlatformIcon)
      with(holder.binding) {
        tvPlatformName.text = it.paymentMethod.name
        // The pattern groups by thousands and appends the word, e.g. 12500 becomes "12,500 COINS"
        // in an English locale.
        tvTargetCoins.text = DecimalFormat("#,### COINS").format(it.coin)
        tvRedeemMoney.text =
          String.format(Locale.getDefault(), "%s%,.2f", it.currency, it.money)

        pbTargetCoins.min = 0
        pbTargetCoins.max = it.coin
        // The bar starts at 0 until the collector delivers a stored value.
        pbTargetCoins.progress = 0

        val host = context

        // Only a ComponentActivity offers lifecycleScope; in any other context the bar stays at 0.
        // The collector ends when that activity's lifecycle is destroyed.
        if (host is ComponentActivity) {
          // A rebound card stops the collector of its last bind.
          holder.coinJob?.cancel()
          holder.coinJob = host.lifecycleScope.launch {
             //获取用户积分信息
            val coinFlow = RewardReefContext.instance.userInfoDataStore.data.mapNotNull {
              // Emissions without stored coins are dropped, so the bar keeps its last value.
              it[UserDataStore.coinsKey]
            }
            coinFlow.collect {
              val currentCoin = it
              pbTargetCoins.setProgress(currentCoin)
            }
          }
        }

        ivLock.isVisible = !it.isUnlocked

        // A positive totalTimes marks a new-user card; it counts as claimed when availableTimes is
        // null or at most 0, e.g. total 1 with available 0.
        if (it.totalTimes != null && it.totalTimes > 0) {
          llNewUserOnly.isVisible = true
          if (it.availableTimes != null && it.availableTimes > 0) {
            tvClaimed.isVisible = false
            sbvClaimed.isVisible = false
          } else {
            tvClaimed.isVisible = true
            sbvClaimed.isVisible = true
          }
        } else {
          llNewUserOnly.isVisible = false
          tvClaimed.isVisible = false
          sbvClaimed.isVisible = false
        }
      }
      // A card of an unlocked method, not claimed, opens the account form of its method and tier.
      holder.itemView.setOnClickListener { view ->
        val claimed = it.totalTimes != null && it.totalTimes > 0 && (it.availableTimes == null || it.availableTimes <= 0)
        val activity = view.context as? FragmentActivity
        if (it.isUnlocked && !claimed && activity != null) {
          AddAccountDialog().apply { arguments = bundleOf("paymentMethod" to it.paymentMethod, "ruleId" to it.id) }
            .showDialog(activity.supportFragmentManager, "AddAccountDialog")
        }
      }
    }
  }
}
