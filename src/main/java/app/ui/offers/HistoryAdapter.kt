/*
 * Binds withdrawal records into history rows. Each record's date, account and amount fill a
 * HistoryViewHolder's views. Its audit status sets the money color and whether the audit label
 * shows. Its account type picks the platform icon that Glide loads.
 */
package app.ui.offers

import adapter.ItemListAdapter
import android.content.Context
import app.offer.PaymentMethod
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.data.entity.WithdrawalRecord
import com.bumptech.glide.Glide
import recycler.RecyclerHolder

class HistoryAdapter(list: List<WithdrawalRecord> = emptyList()) : ItemListAdapter<WithdrawalRecord>(list) {
  override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
    return HistoryViewHolder(parent)
  }

  override fun bindItem(
    holder: RecyclerHolder, position: Int, item: WithdrawalRecord?
  ) {
    // The cast holds because createViewHolder only ever returns a HistoryViewHolder.
    holder as HistoryViewHolder
    // A null item leaves the row's views as they were.
    item?.let {
      with(holder.binding) {
        tvRedeemTime.text = it.date
        tvRedeemAccount.text = it.account
        tvRedeemMoney.text = it.amount

        // Statuses 0, 1 and any value other than 2 show the audit label and use the first color;
        // only 2 hides the label and uses the second color.
        when (it.auditStatus) {
          0 -> {
            tvDuringAudit.isVisible = true
            tvRedeemMoney.setTextColor(0xFFFBBC04.toInt())
          }

          1 -> {
            tvDuringAudit.isVisible = true
            tvRedeemMoney.setTextColor(0xFFFBBC04.toInt())
          }

          2 -> {
            tvDuringAudit.isVisible = false
            tvRedeemMoney.setTextColor(0xFF22CF83.toInt())
          }

          else -> {
            tvDuringAudit.isVisible = true
            tvRedeemMoney.setTextColor(0xFFFBBC04.toInt())
          }
        }

        // The icon comes from the record's accountType, mapped through
        // PaymentMethod.fromPlatformType.
        Glide.with(context)
          .load(PaymentMethod.fromPlatformType(it.accountType).paymentMethodIcon())
          .into(ivPlatformIcon)
      }
    }
  }
}
