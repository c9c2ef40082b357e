/*
 * Binds the item_tasks_offer layout: its ConstraintLayout root and twelve named children become
 * typed final fields. The inflate overloads build the tree from the layout and delegate to bind,
 * which can also wrap a root that is already inflated. bind looks up each child in a fixed order,
 * casting it to the class its field declares. It throws at the first child that is absent;
 * otherwise it builds the binding through the private constructor. The fields are final, so one
 * binding always refers to the views of the tree it was created from.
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

public final class ItemTasksOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llPaused;

  /**
   * Declared as a ConstraintLayout, and bind casts the view at this id to that class.
   */
  @NonNull
  public final ConstraintLayout llPlay;

  @NonNull
  public final ProgressBar pbTaskProgress;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEarnHint;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTaskProgressDescAndBonus;

  /**
   * Called only from bind, after each of the twelve lookups has returned a non-null view.
   */
  private ItemTasksOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivBigImg, @NonNull ImageView ivCoin, @NonNull LinearLayout llPaused,
      @NonNull ConstraintLayout llPlay, @NonNull ProgressBar pbTaskProgress,
      @NonNull TextView tvAppName, @NonNull TextView tvCoin, @NonNull TextView tvCountdown,
      @NonNull TextView tvEarnHint, @NonNull TextView tvPlay,
      @NonNull TextView tvTaskProgressDescAndBonus) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivBigImg = ivBigImg;
    this.ivCoin = ivCoin;
    this.llPaused = llPaused;
    this.llPlay = llPlay;
    this.pbTaskProgress = pbTaskProgress;
    this.tvAppName = tvAppName;
    this.tvCoin = tvCoin;
    this.tvCountdown = tvCountdown;
    this.tvEarnHint = tvEarnHint;
    this.tvPlay = tvPlay;
    this.tvTaskProgressDescAndBonus = tvTaskProgressDescAndBonus;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the ViewBinding signature so no cast is
   * needed at call sites.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasksOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false: the root is
    // neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasksOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root itself. Attaching is
    // done separately with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tasks_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasksOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go from ivAppLogo to tvTaskProgressDescAndBonus. Only the first missing id in this
    // order is reported, even when several are absent.
    missingId: {
      id = R.id.ivAppLogo;
      ImageView ivAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivBigImg;
      ImageView ivBigImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.llPaused;
      LinearLayout llPaused = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPaused == null) {
        break missingId;
      }

      id = R.id.llPlay;
      // A view at this id whose class is not a ConstraintLayout throws ClassCastException instead
      // of the missing-view exception.
      ConstraintLayout llPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.pbTaskProgress;
      ProgressBar pbTaskProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEarnHint;
      TextView tvEarnHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnHint == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTaskProgressDescAndBonus;
      TextView tvTaskProgressDescAndBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgressDescAndBonus == null) {
        break missingId;
      }

      // The root is cast too, so bind requires a ConstraintLayout root even when every child is
      // found.
      return new ItemTasksOfferBinding((ConstraintLayout) rootView, ivAppLogo, ivBigImg, ivCoin,
          llPaused, llPlay, pbTaskProgress, tvAppName, tvCoin, tvCountdown, tvEarnHint, tvPlay,
          tvTaskProgressDescAndBonus);
    }
    // Example: if the first six lookups succeed but tvAppName is missing, the break leaves id as
    // R.id.tvAppName. The message then ends with its full resource name, in the form
    // "package:id/tvAppName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
