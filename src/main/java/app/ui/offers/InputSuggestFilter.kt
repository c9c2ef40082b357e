package app.ui.offers

import android.view.ViewGroup
import android.widget.Filter
import com.app.rewardreef.data.entity.InputItem
import com.app.rewardreef.DisplayUtils

class InputSuggestFilter(
    val item: InputItem,
    val holder: InputViewHolder,
    val adapter: SuggestionAdapter
) : Filter() {

    /**
     * Keeps an option only if it contains every token of the typed text, ignoring case. Splitting
     * on space, comma, period and full-width comma lets "red, big" match "Big Red Box". A null
     * constraint gives one empty token, which every option contains, so all options are kept.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        val matches = ArrayList<String>()
        val text = constraint?.toString() ?: ""
        val tokens = text.split(" ", ",", ".", "，")
        val options = item.options.orEmpty()
            for (option in options) {
                val allTokensFound =
                    tokens.all { token -> option.contains(token, true) }
                if (allTokensFound) {
                    matches.add(option)
                }
            }

        // Three or more matches cap the dropdown at a fixed height. Fewer matches let it wrap its
        // content. Filtering runs on a worker thread, so the view is changed on its own thread.
        holder.binding.actvInputArea.post {
            if (matches.size >= 3) {
                holder.binding.actvInputArea.dropDownHeight = DisplayUtils.dpToPx(170.0f)
            } else {
                holder.binding.actvInputArea.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        filterResults.values = matches
        filterResults.count = matches.size
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.clear()
        adapter.addAll(results?.values as List<String>)
        adapter.notifyDataSetChanged()
    }
}
