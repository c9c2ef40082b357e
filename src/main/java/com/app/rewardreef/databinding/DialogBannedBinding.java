/*
 * Holds typed references to the views of the dialog_banned layout: a root ConstraintLayout, an
 * ImageView, three TextViews and a divider View. inflate creates the layout and passes its root to
 * bind. bind checks the five children in field order and throws at the first missing one, so the
 * private constructor only sees found views. The fields are final and are not changed after
 * construction.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class DialogBannedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final View vDividerTop;

    @NonNull
    public static DialogBannedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBannedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams; attaching is done by addView below, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_banned, parent, false);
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

    private DialogBannedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvGet, @NonNull TextView tvInstructions,
            @NonNull View vDividerTop) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvDialogTitle = tvDialogTitle;
        this.tvGet = tvGet;
        this.tvInstructions = tvInstructions;
        this.vDividerTop = vDividerTop;
    }

    @NonNull
    public static DialogBannedBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id is the id whose lookup failed. With image_view and tv_dialog_title
        // found but tv_get absent, the message names id/tv_get.
        missingId: {
            id = R.id.image_view;
            // The cast throws ClassCastException if a view of another class has this id.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_instructions;
            TextView tvInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            id = R.id.v_divider_top;
            // Plain View: no cast, so any view type with this id passes.
            View vDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new DialogBannedBinding((ConstraintLayout) rootView, imageView, tvDialogTitle, tvGet, tvInstructions, vDividerTop);
        }
        // getResourceName turns the failed int id into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
