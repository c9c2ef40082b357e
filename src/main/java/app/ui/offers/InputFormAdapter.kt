/*
 * Shows a form of InputItem rows, each with a title, a prefix and an auto-complete field that
 * offers the item's options when it has any. collectValues then walks the items in order. It stops
 * with a toast and an exception at the first required value that is empty or fails its regex, and
 * otherwise returns the values keyed by label.
 */
package app.ui.offers

import adapter.ItemListAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.InputItem
import recycler.RecyclerHolder
import app.util.ToastHelper

class InputFormAdapter(list: List<InputItem>) : ItemListAdapter<Any?>(list) {
    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        return InputViewHolder(parent)
    }

    override fun bindItem(holder: RecyclerHolder, position: Int, item: Any?) {
        holder as InputViewHolder
        // A null item leaves the holder as it was last bound.
        val inputItem = item as InputItem? ?: return
        holder.item = inputItem
        holder.binding.apply {
            tvFormTitle.text = inputItem.name
            tvPrefix.text = inputItem.prefix
            actvInputArea.setVisibility(View.GONE)
            actvInputArea.setVisibility(View.VISIBLE)
            actvInputArea.setText(inputItem.value)
            actvInputArea.hint = inputItem.hint
            // A mutable copy of the options goes to the suggestion adapter, leaving
            // inputItem.options untouched.
            val list = inputItem.options?.toMutableList()
            if (list != null) {
                actvInputArea.setAdapter(
                    SuggestionAdapter(
                        list, inputItem, holder, context
                    )
                )
                actvInputArea.setOnFocusChangeListener(FocusChangeListener(0, holder))
            } else {
                // Clearing both keeps a recycled row from showing the previous item's suggestions.
                actvInputArea.setAdapter(null)
                actvInputArea.setOnFocusChangeListener(null)
            }
        }
    }

    /**
     * Every item must be an InputItem or the cast throws. Optional items with a null value are
     * left out, and an optional value, even an empty string, is kept with no regex check. A
     * repeated label overwrites the earlier value but keeps its place in the order. For example, a
     * required item with regex \d+ and value 12a fails, since matches needs the whole string to
     * match.
     */
    fun collectValues(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        for (index in items.indices) {
            val item = items[index] as InputItem
            val nameStr = item.name
            val value: String? = when {
                item.required && (item.value.isNullOrEmpty()) -> {
                    ToastHelper.showRes(R.string.wrong_input)
                    throw IllegalArgumentException("The value of ${nameStr} is empty!")
                }

                else -> item.value
            }
            if (value != null) {
                if (item.required && item.regex != null && !Regex(item.regex!!).matches(value)) {
                    ToastHelper.show(
                        1,
                        String.format(
                            context.getString(
                                R.string.wrong_input_tip,
                                nameStr.lowercase()
                            ),
                            *arrayOf<Any>()
                        )
                    )
                    throw IllegalArgumentException("The value of $nameStr is ${item.value} which is not matched regex: \" ${item.regex} \"!")
                } else {
                    map[item.label] = value
                }
            }

        }
        return map
    }

}
