package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerHolder

/**
 * List adapter base: subclasses make a row with [createViewHolder] and fill it in [bindItem].
 * [context] is the RecyclerView's, so it is there only while the adapter is attached.
 */
abstract class ItemListAdapter<T>(list: List<T> = emptyList()) :
    RecyclerView.Adapter<RecyclerHolder>() {

    var items: List<T> = list
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Every assignment rebinds all rows with no diff, even when the new list equals the
            // old one.
            notifyDataSetChanged()
        }

    var recyclerView: RecyclerView? = null
        private set

    /**
     * Throws IllegalStateException before onAttachedToRecyclerView and after
     * onDetachedFromRecyclerView.
     */
    val context: Context
        get() = checkNotNull(recyclerView) { "Please get it after onAttachedToRecyclerView()" }.context

    /** Replaces the rows with [list]. */
    fun submit(list: List<T>) {
        items = list
    }

    abstract fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder

    abstract fun bindItem(holder: RecyclerHolder, position: Int, item: T?)

    override fun getItemCount(): Int = items.size

    /**
     * The cast assumes rows are only ever created with a RecyclerView as parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
        createViewHolder(parent.context, parent as RecyclerView)

    /**
     * A position past the end of items binds a null item instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) =
        bindItem(holder, position, items.getOrNull(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }
}
