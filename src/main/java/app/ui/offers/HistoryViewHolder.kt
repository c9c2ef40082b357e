/*
 * Holds the item_history binding of one history row; the secondary constructor inflates it against
 * the parent without attaching, leaving that to RecyclerView.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemHistoryBinding
import recycler.RecyclerHolder

class HistoryViewHolder(parent: RecyclerView, val binding: ItemHistoryBinding) :
  RecyclerHolder(
    binding.root
  ) {
  constructor(parent: RecyclerView) : this(
    parent, ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )
}
