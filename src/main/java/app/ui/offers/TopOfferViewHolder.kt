/*
 * Holds the inflated carousel card binding and the parent list, whose context the adapter reads
 * strings from. Inflation does not attach, since RecyclerView adds the row.
 */
package app.ui.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemTopOfferBinding
import recycler.RecyclerHolder

class TopOfferViewHolder private constructor(
    val parent: ViewGroup,
    val binding: ItemTopOfferBinding
) : RecyclerHolder(binding.root) {
    constructor(parent: RecyclerView)
            : this(parent, ItemTopOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
