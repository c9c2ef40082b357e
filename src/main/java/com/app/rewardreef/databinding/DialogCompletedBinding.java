/*
 * Holds typed references to the views of the dialog_completed layout: a root ConstraintLayout, an
 * ImageView, five TextViews and a divider View. inflate creates the layout and passes its root to
 * bind. bind looks up the same five ids as DialogBannedBinding plus tv_receive_now and
 * tv_reward_text, in field order, and throws at the first one absent. Only bind calls the private
 * constructor, so every field of a returned binding is non-null.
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

public final class DialogCompletedBinding implements ViewBinding {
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
    public final TextView tvReceiveNow;

    @NonNull
    public final TextView tvRewardText;

    @NonNull
    public final View vDividerTop;

    @NonNull
    public static DialogCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompletedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams while attachToRoot stays false; addView attaches the
        // root below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_completed, parent, false);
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

    private DialogCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView tvDialogTitle, @NonNull TextView tvGet, @NonNull TextView tvInstructions,
            @NonNull TextView tvReceiveNow, @NonNull TextView tvRewardText, @NonNull View vDividerTop) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvDialogTitle = tvDialogTitle;
        this.tvGet = tvGet;
        this.tvInstructions = tvInstructions;
        this.tvReceiveNow = tvReceiveNow;
        this.tvRewardText = tvRewardText;
        this.vDividerTop = vDividerTop;
    }

    @NonNull
    public static DialogCompletedBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the latest looked-up id, so a break leaves the missing one there. If the first
        // four views are found but tv_receive_now is not, the error names id/tv_receive_now and
        // tv_reward_text is never looked up.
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

            id = R.id.tv_receive_now;
            TextView tvReceiveNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveNow == null) {
                break missingId;
            }

            id = R.id.tv_reward_text;
            TextView tvRewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRewardText == null) {
                break missingId;
            }

            id = R.id.v_divider_top;
            // Plain View, so no cast is needed.
            View vDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogCompletedBinding((ConstraintLayout) rootView, imageView, tvDialogTitle, tvGet,
                    tvInstructions, tvReceiveNow, tvRewardText, vDividerTop);
        }
        // Reached only after a break; the int id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
