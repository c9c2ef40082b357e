/*
 * Binds the item_redeem_card layout, meaning a ConstraintLayout root and ten named children, into
 * typed final fields. inflate builds the view tree from the layout and passes it on to bind. bind
 * looks up each child by id in a fixed order. It throws at the first child that is absent;
 * otherwise it passes every view to the private constructor. Because the fields are final and set
 * only there, a binding stays tied to the one tree it was made from.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

import net.center.blurview.ShapeBlurView;

public final class ItemRedeemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final LinearLayout llIconAndTitle;

  @NonNull
  public final LinearLayout llNewUserOnly;

  @NonNull
  public final ProgressBar pbTargetCoins;

  @NonNull
  public final ShapeBlurView sbvClaimed;

  @NonNull
  public final TextView tvClaimed;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvRedeemMoney;

  @NonNull
  public final TextView tvTargetCoins;

  /**
   * Private, so bind is the only way to get an instance, and each view it receives has already
   * passed a null check.
   */
  private ItemRedeemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlatformIcon, @NonNull LinearLayout llIconAndTitle,
      @NonNull LinearLayout llNewUserOnly, @NonNull ProgressBar pbTargetCoins,
      @NonNull ShapeBlurView sbvClaimed, @NonNull TextView tvClaimed,
      @NonNull TextView tvPlatformName, @NonNull TextView tvRedeemMoney,
      @NonNull TextView tvTargetCoins) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivPlatformIcon = ivPlatformIcon;
    this.llIconAndTitle = llIconAndTitle;
    this.llNewUserOnly = llNewUserOnly;
    this.pbTargetCoins = pbTargetCoins;
    this.sbvClaimed = sbvClaimed;
    this.tvClaimed = tvClaimed;
    this.tvPlatformName = tvPlatformName;
    this.tvRedeemMoney = tvRedeemMoney;
    this.tvTargetCoins = tvTargetCoins;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that it returns the layout's own root, not the
    // parent. When attachToParent is true, the root is added just below instead, and this needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_redeem_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from ivLock through tvTargetCoins. If several views are missing, only the first
    // in this order is named in the exception.
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlatformIcon;
      ImageView ivPlatformIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.llIconAndTitle;
      LinearLayout llIconAndTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIconAndTitle == null) {
        break missingId;
      }

      id = R.id.llNewUserOnly;
      LinearLayout llNewUserOnly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNewUserOnly == null) {
        break missingId;
      }

      id = R.id.pbTargetCoins;
      ProgressBar pbTargetCoins = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTargetCoins == null) {
        break missingId;
      }

      id = R.id.sbvClaimed;
      // Each cast must match the view class used in the layout. A different class at this id
      // throws ClassCastException instead of the missing-view exception below.
      ShapeBlurView sbvClaimed = (ShapeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (sbvClaimed == null) {
        break missingId;
      }

      id = R.id.tvClaimed;
      TextView tvClaimed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimed == null) {
        break missingId;
      }

      id = R.id.tvPlatformName;
      TextView tvPlatformName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tvRedeemMoney;
      TextView tvRedeemMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMoney == null) {
        break missingId;
      }

      id = R.id.tvTargetCoins;
      TextView tvTargetCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCoins == null) {
        break missingId;
      }

      // The root is cast as well, so bind accepts only a view that is a ConstraintLayout or a
      // subclass of it.
      return new ItemRedeemCardBinding((ConstraintLayout) rootView, ivLock, ivPlatformIcon,
          llIconAndTitle, llNewUserOnly, pbTargetCoins, sbvClaimed, tvClaimed, tvPlatformName,
          tvRedeemMoney, tvTargetCoins);
    }
    // Example: if ivLock and ivPlatformIcon are found but llIconAndTitle is absent, the break
    // leaves id as R.id.llIconAndTitle. The message then ends with the full resource name, in the
    // form "package:id/llIconAndTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
