/*
 * Wraps an inflated task row binding. The public constructor inflates against the list without
 * attaching, since RecyclerView attaches the row itself.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ItemTaskBinding
import recycler.RecyclerHolder

class TaskViewHolder private constructor(val binding: ItemTaskBinding) : RecyclerHolder(binding.root) {
    constructor(view: RecyclerView) :
            this(ItemTaskBinding.inflate(LayoutInflater.from(view.context), view, false))
}
