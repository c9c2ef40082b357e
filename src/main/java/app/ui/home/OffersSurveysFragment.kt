/*
 * A fragment that shows an offers page and a surveys page in a ViewPager2 linked to a TabLayout.
 * onViewCreated builds the pager adapter from the lazily created page fragments and attaches a
 * TabLayoutMediator once the adapter is set. It then adds a tab-selected listener, a 16dp page
 * margin and a collector on RewardTracker.noticeState, all bound to this fragment.
 */
package app.ui.home

import app.ui.offers.FragmentListAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import base.StateCollectors
import com.app.rewardreef.databinding.FragmentOthersBinding
import com.google.android.material.tabs.TabLayout
import app.offer.RewardTracker
import app.flow.MainEventHandler
import tabs.TabConfigurations
import app.viewmodel.OfferViewModel

class OffersSurveysFragment : BaseBindingFragment<FragmentOthersBinding>() {
    /**
     * Each page fragment is created on first access and then reused for as long as this fragment
     * instance lives.
     */
    val offersPageLazy = lazy {
        OffersFragment()
    }
    val surveysPageLazy = lazy {
        SurveysFragment()
    }
    /** The offers page's and the surveys page's lists, which a selected tab asks for again. */
    @JvmField
    val offersViewModel = lazy { OfferViewModel(1) }
    @JvmField
    val surveysViewModel = lazy { OfferViewModel(2) }
    /**
     * List order fixes the page positions, with offers at 0 and surveys at 1. Reading this list
     * forces both page fragments to be created.
     */
    val fragmentListLazy = lazy {
        arrayListOf(offersPageLazy.value, surveysPageLazy.value)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val vp2OffersAndSurveys: ViewPager2 = bindingHolder.requireBinding().vp2OffersAndSurveys
        val fragmentList = fragmentListLazy.value
        vp2OffersAndSurveys.adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragmentList)
        // There are only two pages, so a limit of 2 keeps both pages alive instead of recreating
        // them on swipe.
        bindingHolder.requireBinding().vp2OffersAndSurveys.offscreenPageLimit = 2

        val tlMain: TabLayout = bindingHolder.requireBinding().tlMain
        val pager: ViewPager2 = bindingHolder.requireBinding().vp2OffersAndSurveys
        // TabLayoutMediator.attach requires the pager to already have an adapter, so this must
        // stay after the adapter assignment above.
        com.google.android.material.tabs.TabLayoutMediator(
            tlMain,
            pager,
            TabConfigurations(4, this)
        ).attach()

        bindingHolder.requireBinding().tlMain.addOnTabSelectedListener(MainEventHandler(1, this))

        bindingHolder.requireBinding().vp2OffersAndSurveys.setPageTransformer(
            androidx.viewpager2.widget.CompositePageTransformer().apply {
                // Adds a single margin transformer: 16dp between pages, in pixels for the
                // current density.
                addTransformer(
                    androidx.viewpager2.widget.MarginPageTransformer(com.app.rewardreef.DisplayUtils.dpToPx(16.0f))
                )
            }
        )

        collectFlow(RewardTracker.noticeState, StateCollectors(7, this))
    }

    companion object {
        @JvmField
        val TAG: String = DragCallback::class.java.simpleName
    }
}
