/*
 * Holds the item_redeem_card binding and the coin job of one card, which RedeemCardAdapter cancels
 * on rebind; the secondary constructor inflates without attaching to the parent.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemRedeemCardBinding
import kotlinx.coroutines.Job
import recycler.RecyclerHolder

class RedeemCardViewHolder(parent: RecyclerView, val binding: ItemRedeemCardBinding) :
  RecyclerHolder(
    binding.root
  ) {
  /** The coin collector of the card's last bind. */
  var coinJob: Job? = null

  constructor(parent: RecyclerView) : this(
    parent, ItemRedeemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )
}
