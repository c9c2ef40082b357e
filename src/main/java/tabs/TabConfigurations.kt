package tabs

import app.offer.PaymentMethod
import app.ui.home.ShopFragment2
import com.app.rewardreef.data.entity.WithdrawRule
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles, picked by [kind]: 4 names the pages of the offers tab, 5 the pages of the shop tab
 * ([host] a [ShopFragment2]): one per payout method, after "All" when there are several.
 */
class TabConfigurations(private val kind: Int, private val host: Any) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // Page 0 is Offers, and every other page is Surveys.
            4 -> tab.text = if (position == 0) "Offers" else "Surveys"
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val rules = (host as ShopFragment2).getRedeemAdapter().items as List<WithdrawRule>
                // With several rules, page 0 is "All" and page n shows rule n-1, so position 2
                // shows rule 1.
                val index = if (rules.size > 1) position - 1 else position
                // A missing rule passes null to fromPlatformType instead of failing here.
                tab.text = if (index < 0) "All" else PaymentMethod.fromPlatformType(rules.getOrNull(index)?.platformType).name
            }
        }
    }
}
