/*
 * Inflates or wraps the withdrawal-success dialog layout and exposes its icon, text views and
 * divider as typed, non-null fields. Both inflate overloads end in bind. bind looks up each
 * required child by id under the root and builds the object only when every lookup succeeds.
 * Otherwise it throws, naming the first id that was not found. The root must be a
 * ConstraintLayout, since bind casts it.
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

public final class DialogWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final View vDividerTop;

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the view no layout params from a container; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params come from it.
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_withdrawal_success, parent, false);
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

  /**
   * Private, so every instance comes from bind with all seven children already found.
   */
  private DialogWithdrawalSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlatformIcon, @NonNull TextView tvDialogTitle, @NonNull TextView tvGet,
      @NonNull TextView tvInstructions, @NonNull TextView tvRewardMoney,
      @NonNull TextView tvRewardText, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.ivPlatformIcon = ivPlatformIcon;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGet = tvGet;
    this.tvInstructions = tvInstructions;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardText = tvRewardText;
    this.vDividerTop = vDividerTop;
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Each step sets id before the lookup, so on a break id still names the view that failed. When
    // several are absent, the first missing one in this order is the one reported.
    missingId: {
      id = R.id.ivPlatformIcon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvRewardMoney;
      TextView tvRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tvRewardText;
      TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // ConstraintLayout.
      return new DialogWithdrawalSuccessBinding((ConstraintLayout) rootView, ivPlatformIcon,
          tvDialogTitle, tvGet, tvInstructions, tvRewardMoney, tvRewardText, vDividerTop);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
