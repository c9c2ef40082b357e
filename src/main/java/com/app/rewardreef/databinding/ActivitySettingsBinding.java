/*
 * Holds typed references to the views of the activity_settings layout: a root ConstraintLayout,
 * two ImageViews, two LinearLayout rows and two TextViews. inflate creates the layout and passes
 * its root to bind. bind looks up six children by id in field order and throws on the first
 * missing one, so the private constructor is only reached with every view found. The root is
 * stored twice, as rootView behind getRoot and as main, and both point to one object.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llGetInTouchWithUs;

    @NonNull
    public final LinearLayout llPrivacy;

    /**
     * Set from the root view itself, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvFormTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams for the root while attachToRoot stays false; attaching
        // then happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivBack, @NonNull LinearLayout llGetInTouchWithUs, @NonNull LinearLayout llPrivacy,
            @NonNull ConstraintLayout main, @NonNull TextView tvFormTitle, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llGetInTouchWithUs = llGetInTouchWithUs;
        this.llPrivacy = llPrivacy;
        this.main = main;
        this.tvFormTitle = tvFormTitle;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id is the id whose lookup returned null; with iv_avatar and iv_back found
        // but ll_get_in_touch_with_us absent, the thrown message names id/ll_get_in_touch_with_us.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_get_in_touch_with_us;
            LinearLayout llGetInTouchWithUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGetInTouchWithUs == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            // Needs no null check and leaves id unchanged; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tv_form_title;
            TextView tvFormTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFormTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is passed both as rootView and, via main, as a field.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, ivAvatar, ivBack, llGetInTouchWithUs,
                    llPrivacy, main, tvFormTitle, tvName);
        }
        // getResourceName gives the readable name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
