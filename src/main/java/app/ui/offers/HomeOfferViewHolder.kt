/*
 * Wraps a home offer card binding. The public constructor inflates it against the list without
 * attaching and leaves attachment to RecyclerView.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemHomeOfferBinding
import recycler.RecyclerHolder

class HomeOfferViewHolder private constructor(val binding: ItemHomeOfferBinding) :
    RecyclerHolder(binding.root) {
    constructor(view: RecyclerView) :
            this(ItemHomeOfferBinding.inflate(LayoutInflater.from(view.context), view, false))
}
