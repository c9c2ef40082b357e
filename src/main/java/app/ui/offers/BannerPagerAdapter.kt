package app.ui.offers

import androidx.lifecycle.Lifecycle as w_2
import androidx.fragment.app.Fragment as StateFragment
import androidx.fragment.app.FragmentManager as ViewDataHolder
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPagerBase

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
