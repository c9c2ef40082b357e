package app.ui.home

import com.google.android.material.tabs.TabLayout

/**
 * The shop tab's page-tab listener; selecting a page needs nothing beyond the pager's own
 * switch.
 */
class RedeemTabListener : TabLayout.OnTabSelectedListener {

    /**
     * Selecting a page needs nothing beyond the pager's own switch.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current page likewise does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
