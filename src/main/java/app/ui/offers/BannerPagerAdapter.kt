package app.ui.offers

import androidx.lifecycle.w_2
import fragments.StateFragment
import fragments.ViewDataHolder
import pageradapter.FragmentPagerBase

/**
 * Positions map one-to-one to indices of a fixed fragment list, so the page count is the list
 * size.
 */
class BannerPagerAdapter(
    fragmentManager: ViewDataHolder,
    lifecycle: w_2,
    val fragments: List<StateFragment>
) : FragmentPagerBase(fragmentManager, lifecycle) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
