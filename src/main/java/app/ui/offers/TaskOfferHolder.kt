/*
 * Holds one offer row's inflated views together with a red badge anchored to its top-end corner.
 * It also registers a layout listener on the app logo, and a failure there is sent to the crash
 * reporter rather than thrown.
 */
package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.app.rewardreef.R
import com.app.rewardreef.databinding.ItemTasksOfferBinding
import com.tencent.bugly.crashreport.CrashReport
import androidx.core.content.ContextCompat
import recycler.RecyclerHolder

class TaskOfferHolder private constructor(view: RecyclerView, val binding: ItemTasksOfferBinding) :
    RecyclerHolder(binding.root) {

    constructor(view: RecyclerView) : this(
        view, ItemTasksOfferBinding.inflate(LayoutInflater.from(view.context), view, false)
    )

    /**
     * The private constructor's parent view supplies the context for the badge and its colour.
     */
    val badge = BadgeDrawable.create(view.context).apply {
        setBackgroundColor(ContextCompat.getColor(
            view.context, R.color.red
        ))
        if (badgeGravity != BadgeDrawable.TOP_END) {
            badgeGravity = BadgeDrawable.TOP_END
        }
    }


    init {
        try {
            // The listener runs on each global layout pass of the logo's view tree.
            binding.ivAppLogo.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(0, this))
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
