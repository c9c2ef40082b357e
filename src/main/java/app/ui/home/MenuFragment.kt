package app.ui.home

import base.BaseBindingFragment
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.databinding.FragmentHomeBinding

/**
 * The main screen's first tab: the discover list of offers, with the settings gear.
 */
class MenuFragment : BaseBindingFragment<FragmentHomeBinding>() {
    @JvmField
    val menuTracker = lazy { RewardReefContext.instance.rewardTracker() }
}
