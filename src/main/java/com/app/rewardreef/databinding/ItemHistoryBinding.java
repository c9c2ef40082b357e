/*
 * Wraps the view tree of the item_history layout, whose ConstraintLayout root doubles as
 * clAccount, together with one ImageView and four TextViews found below it by id. Both inflate
 * overloads end in bind, which makes five lookups in a fixed order and builds the binding only
 * when all succeed. Otherwise it throws, naming the first missing id.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final TextView tvDuringAudit;

  @NonNull
  public final TextView tvRedeemAccount;

  @NonNull
  public final TextView tvRedeemMoney;

  @NonNull
  public final TextView tvRedeemTime;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImageView ivPlatformIcon,
      @NonNull TextView tvDuringAudit, @NonNull TextView tvRedeemAccount,
      @NonNull TextView tvRedeemMoney, @NonNull TextView tvRedeemTime) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.ivPlatformIcon = ivPlatformIcon;
    this.tvDuringAudit = tvDuringAudit;
    this.tvRedeemAccount = tvRedeemAccount;
    this.tvRedeemMoney = tvRedeemMoney;
    this.tvRedeemTime = tvRedeemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the item root that bind
    // casts, not parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast rather than looked up, so clAccount can never be the view reported missing; a root of
      // another type throws ClassCastException here, before any lookup.
      ConstraintLayout clAccount = (ConstraintLayout) rootView;

      // First of the five lookups; if only tv_redeem_time were absent, four lookups would succeed
      // and the message would name tv_redeem_time.
      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.tv_during_audit;
      TextView tvDuringAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvDuringAudit == null) {
        break missingId;
      }

      id = R.id.tv_redeem_account;
      TextView tvRedeemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemAccount == null) {
        break missingId;
      }

      id = R.id.tv_redeem_money;
      TextView tvRedeemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMoney == null) {
        break missingId;
      }

      id = R.id.tv_redeem_time;
      TextView tvRedeemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clAccount.
      return new ItemHistoryBinding((ConstraintLayout) rootView, clAccount, ivPlatformIcon,
          tvDuringAudit, tvRedeemAccount, tvRedeemMoney, tvRedeemTime);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
