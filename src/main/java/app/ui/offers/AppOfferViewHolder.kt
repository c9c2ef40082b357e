/*
 * Holds the inflated offer card binding and the parent list, whose context the adapter reads
 * strings from. The public constructor inflates without attaching, because RecyclerView adds the
 * row itself.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemAppOfferBinding
import recycler.RecyclerHolder

class AppOfferViewHolder private constructor(
    val parent: ViewGroup,
    val binding: ItemAppOfferBinding
) : RecyclerHolder(binding.root) {
    constructor(parent: RecyclerView)
            : this(parent, ItemAppOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
