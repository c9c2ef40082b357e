/*
 * Holds an input row. At creation, its auto-complete field gets a text watcher tied to this holder
 * and a threshold of 0, once per holder. The item field stays null until something assigns it.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.data.entity.InputItem
import com.app.rewardreef.databinding.ItemInputBinding
import recycler.RecyclerHolder

class InputViewHolder private constructor(val binding: ItemInputBinding) : RecyclerHolder(binding.root) {
    init {
        binding.actvInputArea.addTextChangedListener(InputTextWatcher(this))
        binding.actvInputArea.threshold = 0
    }

    var item: InputItem? = null

    constructor(view: RecyclerView) :
            this(ItemInputBinding.inflate(LayoutInflater.from(view.context), view, false))
}
