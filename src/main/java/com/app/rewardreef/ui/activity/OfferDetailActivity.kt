/*
 * Shows one offer's details from an OfferItem passed in the launching intent, lets the user open
 * its store page, and reports when the screen is resumed and destroyed. startOfferDetail
 * serialises the item with Moshi into the "offerItem" extra. offerItem and offerId come lazily
 * from OfferDetailLambda kinds 1 and 0 on first read. onCreate fills the views only when offerItem
 * is non-null, so without it only the back button works. The resume and destroy reports carry
 * offerId, which may be null.
 */
package com.app.rewardreef.ui.activity

import app.ui.offers.TaskAdapter
import android.content.Context
import android.content.Intent
import app.flow.OfferDetailLambda
import com.squareup.moshi.Moshi
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BindingActivity
import com.app.rewardreef.R
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.local.ReportData
import com.app.rewardreef.databinding.FragmentOfferDetailBinding
import com.bumptech.glide.Glide
import com.app.rewardreef.WindowUtils
import com.app.rewardreef.DisplayUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.request.DataReporter

class OfferDetailActivity : BindingActivity<FragmentOfferDetailBinding>() {

    /**
     * Each lazy runs once, on first access: offerItem in onCreate, and offerId at the first
     * onResume or at onDestroy.
     */
    private  val offerId by lazy { OfferDetailLambda(this, 0)() as Long? }
    val offerItem by lazy { OfferDetailLambda(this, 1)() as OfferItem? }

    companion object {
        /** Opens the detail screen of [offerItem], handed on as its JSON. */
        fun startOfferDetail(context: Context, offerItem: OfferItem) {
            // The item travels as a JSON string extra, and a new Moshi instance is built on each
            // call.
            val json = Moshi.Builder().build().adapter(OfferItem::class.java).toJson(offerItem)
            context.startActivity(Intent(context, OfferDetailActivity::class.java).putExtra("offerItem", json))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyStatusBarPadding(binding.root)
        WindowUtils.applyNavigationBarPadding(binding.root)
        binding.apply {
            ivBack.setOnClickListener { finish() }
            offerItem?.let { offer->
                val offerInfo = offer.offerInfo
                tvAppName.text = offerInfo.appName
                Glide.with(this@OfferDetailActivity)
                    .load(offerInfo.iconLink)
                    .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(8f)))
                    .into(ivIcon)
                Glide.with(this@OfferDetailActivity)
                    .load(offerInfo.materialLink)
                    .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(8f)))
                    .into(ivBigImg)
                tvDetailDescription.text = offerInfo.offerDetailDescription

                val offerNote = offerInfo.offerNotes
                // Blank notes, e.g. only spaces, are treated like null and hide both the notes
                // text and its hint label.
                if (offerNote != null && !offerNote.isBlank()) {
                    tvNotes.visibility = View.VISIBLE
                    tvNotesHint.visibility = View.VISIBLE
                    tvNotes.text = offerNote
                } else {
                    tvNotes.visibility = View.GONE
                    tvNotesHint.visibility = View.GONE
                }
                // A non-null survival time fills the duration string; only a null value falls
                // through to the "forever" text.
                offerInfo.offerSurvivalTime?.let {
                    tvAvailableTime.text = getString(R.string.text_offer_max_continued_time,it)
                }?:let {
                    tvAvailableTime.text = getString(R.string.str_forever)
                }

                // The store page opens first through ACTION_VIEW with the gpMarket URI;
                // startActivity throws ActivityNotFoundException if nothing can handle it, and
                // then the line below never runs.
                llPlay.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = offer.offerInfo.gpMarket() })
                    // The opened offer is kept in my_apps for the play-time sync; the screen then closes.
                    app.offer.OfferActionLambda(2, this@OfferDetailActivity, offer)(true)
                }

                if (offer.hasNormalTask.not()) {
                    rvPbTaskList.visibility = View.GONE
                } else {
                    rvPbTaskList.visibility = View.VISIBLE
                    // Tasks are listed vertically, and the adapter is given true as its second
                    // argument.
                    rvPbTaskList.layoutManager = LinearLayoutManager(this@OfferDetailActivity,RecyclerView.VERTICAL,false)
                    // When hasNormalTask is true, the task list is expected to be non-null; a null
                    // list throws here.
                    rvPbTaskList.adapter = TaskAdapter(offer.taskGroup.taskList!!, true)
                }

                if (offer.hasPeriodTask.not()) {
                    clPerMinReward.visibility = View.GONE
                } else {
                    clPerMinReward.visibility = View.VISIBLE
                    // When hasPeriodTask is true, periodIntegral is expected to be set; if it
                    // is null this throws, and a fractional value is truncated.
                    tvPerMinReward.text = getString(R.string.str_reward_times_minutes, offerInfo.periodIntegral!!.toInt())
                }
            }

        }
    }
    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the store page reports kind 13 again.
        DataReporter.report(ReportData(13, offerId))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Sent on every destroy, including ones caused by configuration changes; the lazy offerId
        // is resolved here if onResume never ran.
        DataReporter.report(ReportData(14, offerId))
    }
}
