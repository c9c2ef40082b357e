package app.ui.offers

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.app.rewardreef.databinding.ViewSurveysHeaderBinding
import n0.h0_2

/**
 * Header adapter for the surveys list; it only inflates a static layout and never binds item data.
 */
class SurveysHeaderAdapter(item: Any?) : F1.c_2(item) {
    override fun w(context: Context, parent: RecyclerView): h0_2 {
        val binding: ViewSurveysHeaderBinding =
            ViewSurveysHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SurveysHeaderViewHolder(binding.root)
    }

    // The header shows static content, so there is nothing to bind.
    override fun A(holder: h0_2, item: Any?) {
    }

}
