/*
 * Pages the TabFragment instances in fragments inside ShopFragment2's child fragment manager. The
 * page count is the list size, and each position returns the stored instance, so the list must be
 * filled first.
 */
package app.ui.offers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.home.ShopFragment2
import tabs.TabFragment

class RedeemPagerAdapter(hostFragment: ShopFragment2) :
  FragmentStateAdapter(hostFragment.childFragmentManager, hostFragment.lifecycle) {

  val fragments: MutableList<TabFragment> = mutableListOf()
  var items: List<Any> = emptyList()

  override fun getItemCount(): Int = fragments.size

  override fun createFragment(position: Int): Fragment {
    return fragments[position]
  }
}
