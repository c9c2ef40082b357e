/*
 * Binds OfferItem rows into AppOfferViewHolder cards. Each card shows a Glide-loaded banner and
 * icon, the name, the description, the total reward and an availability line. The base
 * ItemListAdapter takes the list and calls createViewHolder, then bindItem for each row. A tap on
 * the play area hands that row's item to openDetail.
 */
package app.ui.offers

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.attribution.DetailCallback
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import recycler.RecyclerHolder

class AppOfferAdapter(list: List<OfferItem>, openDetail: DetailCallback) : adapter.ItemListAdapter<Any?>(list) {
    val openDetail: (OfferItem) -> Unit = openDetail

    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        return AppOfferViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerHolder, i: Int, data: Any?) {
        holder as AppOfferViewHolder
        // A null item skips all binding, so the recycled row keeps whatever was last bound to it.
        val item = data as OfferItem?
        item?.run {
            holder.binding.apply {
                // CenterCrop runs before RoundedCorners, so the 16 dp corners are cut on the
                // already cropped image.
                Glide.with(ivRes).load(offerInfo.materialLink)
                    .transform(CenterCrop(), RoundedCorners(com.app.rewardreef.DisplayUtils.dpToPx(16.0f)))
                    .into(ivRes)
                Glide.with(ivAppLogo).load(offerInfo.iconLink)
                    .transform(CenterCrop(), RoundedCorners(com.app.rewardreef.DisplayUtils.dpToPx(8.0f)))
                    .into(ivAppLogo)
                tvAppName.text = offerInfo.appName
                tvAppTags.text = offerInfo.offerDescription
                tvPlayAndEarn.text = context.getString(
                    R.string.bracket_format_hot,
                    offerInfo.totalIntegral
                )
                // The listener is set again on every bind, so a recycled row opens its current
                // item and not an earlier one.
                llPlayAndEarn.setOnClickListener {
                    openDetail(this@run)
                }
                // A null survival time shows the always-open text instead of a formatted time.
                offerInfo.offerSurvivalTime?.let {
                    tvAvailableTime.text =
                        holder.parent.context.getString(R.string.available_time, it)
                } ?: run {
                    tvAvailableTime.text = holder.parent.context.getString(R.string.always_open)
                }
            }
        }
    }
}
