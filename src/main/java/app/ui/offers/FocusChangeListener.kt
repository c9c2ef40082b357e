package app.ui.offers

import android.view.View

// Focus listener shared by several views; [kind] selects how [target] reacts.
class FocusChangeListener(
    val kind: Int,
    val target: Any?,
) : View.OnFocusChangeListener {
    /**
     * The kind value decides which cast runs; a target of the wrong type throws a
     * ClassCastException.
     */
    override fun onFocusChange(view: View?, focus: Boolean) {
        when (kind) {
            0 -> {
                val holder = target as InputViewHolder
                // Gaining focus opens the suggestion list immediately, matching the zero threshold
                // set in the holder.
                if (focus) {
                    holder.binding.actvInputArea.showDropDown()
                }
            }
        }
    }
}
