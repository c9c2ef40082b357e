package listener

import app.ui.home.OffersSurveysFragment
import com.app.rewardreef.RewardReefContext
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener picked by [kind]; kind 1 is the offers tab's ([host] an [OffersSurveysFragment]):
 * a selected page asks again for its offers, the offers page with status 1 and the surveys page
 * with status 2.
 */
class TabSelectionListener(private val kind: Int, private val host: Any) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (kind == 1 && tab != null && (tab.position == 0 || tab.position == 1)) {
            RewardReefContext.instance.rewardTracker().postStatusEvent(tab.position + 1)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
