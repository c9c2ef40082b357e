/*
 * Hosts ShopFragment2 or OffersSurveysFragment alone in a bare AppCompatActivity. The shop is
 * driven by assigning RewardTracker.withdrawRulesState directly, and the main looper is drained
 * before the tab layout and the redeem pager's page fragments are read. The collector test counts
 * the child jobs of the activity's lifecycleScope to check that rebinding cards does not pile up
 * coroutines.
 */
package com.app.rewardreef.ui

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.offer.RewardTracker
import app.request.Success
import app.ui.home.OffersSurveysFragment
import app.ui.home.ShopFragment2
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.entity.RedemptionItem
import com.app.rewardreef.data.entity.WithdrawRule
import com.app.rewardreef.databinding.FragmentOthersBinding
import com.app.rewardreef.databinding.FragmentShopBinding
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shop and offers tabs, each hosted alone in an activity. */
@RunWith(RobolectricTestRunner::class)
class ShopTabsTest {

    private fun host(fragment: Fragment): AppCompatActivity {
        // The shop tab reports its impression a second after it shows; reports carry the device id.
        Settings.Secure.putString(RewardReefContext.instance.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate under the
        // app theme rather than the bare activity's.
        activity.setTheme(R.style.AppTheme)
        // commitNow creates the fragment's view synchronously; the idle that follows runs whatever
        // it posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Tier ids are platformType * 10 + index, and each coin value c becomes an amount of c / 1000,
     * so rule(1, 5000, 1000) gives tier 10 = 5.0 for 5000 coins and tier 11 = 1.0 for 1000 coins.
     */
    private fun rule(platformType: Int, vararg coins: Int) =
        WithdrawRule(
            "$", platformType, coins.withIndex().associate { (i, c) -> (platformType * 10L + i) to RedemptionItem(c / 1000.0, c) },
            emptyList(), null
        )

    @Test
    fun withdrawRulesMakeOnePagePerMethodAfterAll() {
        val shop = ShopFragment2()
        host(shop)
        RewardTracker.withdrawRulesState.value = Success(listOf(rule(1, 5000, 1000), rule(2, 3000)))
        shadowOf(Looper.getMainLooper()).idle()

        val binding = shop.bindingHolder.requireBinding() as FragmentShopBinding
        val titles = (0 until binding.tlRedeem.tabCount).map { binding.tlRedeem.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("All", "PayPal", "GiftCard"), titles)
        val pages = shop.getRedeemAdapter().fragments
        // The All page merges every method's tiers sorted by coin (1000, 3000, 5000); each method
        // page sorts its own tiers, so PayPal shows 1000 before 5000.
        assertEquals(listOf(1000, 3000, 5000), pages[0].itemAdapter.value.items.map { it.coin })
        assertEquals(listOf(1000, 5000), pages[1].itemAdapter.value.items.map { it.coin })
        assertEquals(listOf(3000), pages[2].itemAdapter.value.items.map { it.coin })

        // A single method has its page only.
        RewardTracker.withdrawRulesState.value = Success(listOf(rule(3, 2000)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MobileTopUp"), (0 until binding.tlRedeem.tabCount).map { binding.tlRedeem.getTabAt(it)!!.text.toString() })
        assertEquals(1, shop.getRedeemAdapter().itemCount)
    }

    @Test
    fun reboundCardsKeepOneCoinCollectorEach() {
        val shop = ShopFragment2()
        val activity = host(shop)
        RewardTracker.withdrawRulesState.value = Success(listOf(rule(1, 5000, 1000)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // This is a lambda, so each call counts the scope's current child jobs rather than taking
        // a snapshot.
        val collectors = { activity.lifecycleScope.coroutineContext.job.children.count() }
        val bound = collectors()
        assertTrue(bound > 0)
        repeat(3) {
            shop.getRedeemAdapter().fragments[0].itemAdapter.value.notifyDataSetChanged()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Three full rebinds must leave the count where it was, so a rebound card replaces its
        // collector instead of adding one.
        assertEquals(bound, collectors())
    }

    @Test
    fun offersTabHasOffersAndSurveysPages() {
        val tab = OffersSurveysFragment()
        host(tab)
        val binding = tab.bindingHolder.requireBinding() as FragmentOthersBinding
        assertEquals(2, binding.vp2OffersAndSurveys.adapter!!.itemCount)
        assertEquals(listOf("Offers", "Surveys"), (0 until binding.tlMain.tabCount).map { binding.tlMain.getTabAt(it)!!.text.toString() })
    }
}
