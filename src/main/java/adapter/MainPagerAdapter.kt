package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment

/**
 * The main screen's pager: one page per tab fragment, in list order.
 */
class MainPagerAdapter(activity: FragmentActivity, private val fragments: List<BaseFragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * The listed instance itself is handed out, so each page needs its own fragment in the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
