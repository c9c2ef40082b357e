package app.ui.empty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.R

/**
 * The empty view of a list ([EmptyStateViews]) as its one row while [shown]; the lists put it
 * after their own rows and show it when the server's list is empty.
 */
class EmptyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var shown = false
        set(value) {
            // Setting the same value must not notify, or the adapter would report a row inserted
            // or removed that it does not have.
            if (field == value) return
            field = value
            if (value) notifyItemInserted(0) else notifyItemRemoved(0)
        }

    override fun getItemCount(): Int = if (shown) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            EmptyStateViews.createEmptyView(parent, parent.context.getString(R.string.no_offers_found))
        ) {}

    /**
     * The row has nothing to bind; its text is set when the view is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
