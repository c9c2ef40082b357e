package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the list adapters in [adapter.ItemListAdapter]; the rows keep their bindings in
 * subclasses.
 */
open class RecyclerHolder(view: View) : RecyclerView.ViewHolder(view)
