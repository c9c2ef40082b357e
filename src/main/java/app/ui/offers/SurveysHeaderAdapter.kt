/*
 * Supplies the surveys header view through DelegateAdapter and passes the constructor item on to
 * the base class.
 */
package app.ui.offers

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ViewSurveysHeaderBinding
import recycler.RecyclerHolder

class SurveysHeaderAdapter(item: Any?) : adapter.DelegateAdapter(item) {
    override fun createViewHolder(context: Context, parent: RecyclerView): RecyclerHolder {
        val binding: ViewSurveysHeaderBinding =
            ViewSurveysHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the root view is kept; the binding is not stored because bindItem never touches it.
        return SurveysHeaderHolder(binding.root)
    }

    // The header shows static content, so there is nothing to bind.
    override fun bindItem(holder: RecyclerHolder, item: Any?) {
    }

}
