package app.ui.offers

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import badge.BadgeIndicator
import com.app.rewardreef.databinding.ItemTasksOfferBinding
import com.tencent.bugly.crashreport.CrashReport
import compat.ResourceCompat
import recycler.RecyclerHolder

class TaskOfferHolder private constructor(view: RecyclerView, val binding: ItemTasksOfferBinding) :
    RecyclerHolder(binding.root) {

    constructor(view: RecyclerView) : this(
        view, ItemTasksOfferBinding.inflate(LayoutInflater.from(view.context), view, false)
    )

    /**
     * Each holder creates one badge. applyGravity runs only when the gravity differs, and the
     * requested and current states are both set so they agree.
     */
    val tooltip = BadgeIndicator(view.context).apply {
        setBackgroundColor(ResourceCompat.getColor(
            view.context, 2131034878
        ))
        if (state.current.gravity != 8388661) {
            state.requested.gravity = 8388661
            state.current.gravity = 8388661
            applyGravity()
        }
    }


    init {
        try {
            // A failure while registering the logo layout listener is reported through CrashReport
            // instead of crashing holder creation.
            binding.ivAppLogo.viewTreeObserver.addOnGlobalLayoutListener(LogoLayoutListener(this))
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
