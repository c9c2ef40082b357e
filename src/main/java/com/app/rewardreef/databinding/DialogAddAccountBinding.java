/*
 * Holds typed references to the views of the dialog_add_account layout: a root ConstraintLayout, a
 * RecyclerView, three TextViews and a plain divider View. Both inflate overloads create the layout
 * and give its root to bind. bind looks up the five children in field order and throws on the
 * first one absent. The private constructor is only called from bind, so a returned binding has
 * every field set.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardreef.R;

public final class DialogAddAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvInputForm;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddYourAccount;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final View vDividerTop;

    @NonNull
    public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams from the root's layout attributes, but attachToRoot
        // stays false; addView attaches it below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_add_account, parent, false);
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

    private DialogAddAccountBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvInputForm,
            @NonNull TextView tvAdd, @NonNull TextView tvAddYourAccount, @NonNull TextView tvInstructions,
            @NonNull View vDividerTop) {
        this.rootView = rootView;
        this.rvInputForm = rvInputForm;
        this.tvAdd = tvAdd;
        this.tvAddYourAccount = tvAddYourAccount;
        this.tvInstructions = tvInstructions;
        this.vDividerTop = vDividerTop;
    }

    @NonNull
    public static DialogAddAccountBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup. If rv_input_form and tv_add are found but
        // tv_add_your_account is not, the break leaves id at that value and the error names
        // id/tv_add_your_account.
        missingId: {
            id = R.id.rv_input_form;
            RecyclerView rvInputForm = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInputForm == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_add_your_account;
            TextView tvAddYourAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddYourAccount == null) {
                break missingId;
            }

            id = R.id.tv_instructions;
            TextView tvInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            id = R.id.v_divider_top;
            // Plain View, so no cast is done and any view type with this id is accepted.
            View vDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTop == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogAddAccountBinding((ConstraintLayout) rootView, rvInputForm, tvAdd, tvAddYourAccount, tvInstructions, vDividerTop);
        }
        // Reached only after a break; the int id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
