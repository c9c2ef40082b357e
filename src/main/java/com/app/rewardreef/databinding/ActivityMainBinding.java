/*
 * Holds typed references to the views of the activity_main layout: a root LinearLayout, two
 * ConstraintLayout containers, a ProgressBar, a TabLayout, a ViewPager2, several TextViews, an
 * ImageView and two plain spacer Views. The inflate overloads create the layout and hand its root
 * to bind, the only caller of the private constructor. bind checks each child in field order and
 * throws on the first one absent, so a finished binding has no null field. The root appears twice,
 * as getRoot and as main, and both return the same LinearLayout.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rewardreef.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The same object that main holds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clCoinProcess;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView coinProgressSeparator;

    @NonNull
    public final ImageView ivCoinProcessRightBottom;

    /**
     * Not found by id: bind sets this to the root view itself.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ProgressBar pbCoinProcess;

    @NonNull
    public final TabLayout tlMain;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvCurrentCoin;

    @NonNull
    public final TextView tvGamingOffers;

    @NonNull
    public final TextView tvInviteFriends;

    @NonNull
    public final TextView tvNextLevelCoin;

    @NonNull
    public final TextView tvNextPayoutHint;

    /**
     * Typed as plain View, so bind does no cast when it assigns this field or vSpacer.
     */
    @NonNull
    public final View vCoinsSpacerWeight;

    @NonNull
    public final View vSpacer;

    @NonNull
    public final ViewPager2 vp2Main;

    /**
     * Passes a null parent, so nothing is attached and the root gets no container layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout attributes can become LayoutParams, but
        // attaching is done by the explicit addView below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCoinProcess,
            @NonNull ConstraintLayout clContent, @NonNull TextView coinProgressSeparator,
            @NonNull ImageView ivCoinProcessRightBottom, @NonNull LinearLayout main,
            @NonNull ProgressBar pbCoinProcess, @NonNull TabLayout tlMain, @NonNull TextView tvCoins,
            @NonNull TextView tvCurrentCoin, @NonNull TextView tvGamingOffers, @NonNull TextView tvInviteFriends,
            @NonNull TextView tvNextLevelCoin, @NonNull TextView tvNextPayoutHint, @NonNull View vCoinsSpacerWeight,
            @NonNull View vSpacer, @NonNull ViewPager2 vp2Main) {
        this.rootView = rootView;
        this.clCoinProcess = clCoinProcess;
        this.clContent = clContent;
        this.coinProgressSeparator = coinProgressSeparator;
        this.ivCoinProcessRightBottom = ivCoinProcessRightBottom;
        this.main = main;
        this.pbCoinProcess = pbCoinProcess;
        this.tlMain = tlMain;
        this.tvCoins = tvCoins;
        this.tvCurrentCoin = tvCurrentCoin;
        this.tvGamingOffers = tvGamingOffers;
        this.tvInviteFriends = tvInviteFriends;
        this.tvNextLevelCoin = tvNextLevelCoin;
        this.tvNextPayoutHint = tvNextPayoutHint;
        this.vCoinsSpacerWeight = vCoinsSpacerWeight;
        this.vSpacer = vSpacer;
        this.vp2Main = vp2Main;
    }

    /**
     * Runs fifteen id lookups in a fixed order and stops at the first one that returns null.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup, so after a break it names the missing view.
        // If cl_coin_process and cl_content are found but coin_progress_separator is not, the loop
        // exits with id equal to R.id.coin_progress_separator.
        missingId: {
            id = R.id.cl_coin_process;
            // Each cast assumes the view with that id is of that class; if the layout has another
            // type under the id, the result is a ClassCastException, not the missing-view error.
            ConstraintLayout clCoinProcess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCoinProcess == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.coin_progress_separator;
            TextView coinProgressSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coinProgressSeparator == null) {
                break missingId;
            }

            id = R.id.iv_coin_process_right_bottom;
            ImageView ivCoinProcessRightBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCoinProcessRightBottom == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so this step has no null check and leaves
            // id holding the previous id; it can only fail with ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.pb_coin_process;
            ProgressBar pbCoinProcess = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbCoinProcess == null) {
                break missingId;
            }

            id = R.id.tl_main;
            TabLayout tlMain = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlMain == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_current_coin;
            TextView tvCurrentCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCoin == null) {
                break missingId;
            }

            id = R.id.tv_gaming_offers;
            TextView tvGamingOffers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGamingOffers == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends;
            TextView tvInviteFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriends == null) {
                break missingId;
            }

            id = R.id.tv_next_level_coin;
            TextView tvNextLevelCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevelCoin == null) {
                break missingId;
            }

            id = R.id.tv_next_payout_hint;
            TextView tvNextPayoutHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextPayoutHint == null) {
                break missingId;
            }

            id = R.id.vCoinsSpacerWeight;
            View vCoinsSpacerWeight = ViewBindings.findChildViewById(rootView, id);
            if (vCoinsSpacerWeight == null) {
                break missingId;
            }

            id = R.id.v_spacer;
            View vSpacer = ViewBindings.findChildViewById(rootView, id);
            if (vSpacer == null) {
                break missingId;
            }

            id = R.id.vp2_main;
            ViewPager2 vp2Main = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vp2Main == null) {
                break missingId;
            }

            // The root is passed both as the root and, through main, as a field, so both refer to
            // the same view.
            return new ActivityMainBinding((LinearLayout) rootView, clCoinProcess, clContent, coinProgressSeparator,
                    ivCoinProcessRightBottom, main, pbCoinProcess, tlMain, tvCoins, tvCurrentCoin, tvGamingOffers,
                    tvInviteFriends, tvNextLevelCoin, tvNextPayoutHint, vCoinsSpacerWeight, vSpacer, vp2Main);
        }
        // Reached only after a break; getResourceName turns the int id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
