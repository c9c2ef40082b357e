/*
 * Fills the status-page layout with a fixed surveys header above the survey rows; each load only
 * swaps the survey adapter's items.
 */
package app.ui.home

import androidx.recyclerview.widget.RecyclerView
import app.attribution.DetailCallback
import app.offer.RewardTracker
import app.ui.offers.HomeOfferAdapter
import app.ui.offers.SurveysHeaderAdapter
import com.app.rewardreef.data.entity.OfferItem

/**
 * The surveys page of the offers tab: the surveys (status 2) under the surveys header.
 */
class SurveysFragment : StatusPageFragment(2, RewardTracker.surveysState) {

    /**
     * Lazy because requireContext needs the fragment attached; rows() builds it on first use.
     */
    private val surveyAdapter by lazy { HomeOfferAdapter(listOf(), DetailCallback(0, requireContext())) }

    override fun rows(): List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> =
        listOf(SurveysHeaderAdapter(null), surveyAdapter)

    override fun show(offers: List<OfferItem>) {
        surveyAdapter.items = offers
    }
}
