/*
 * Wraps the view tree of the item_app_offer layout: a ConstraintLayout root and eight child views
 * found by id, among them a nested ConstraintLayout and a LinearLayout. The inflate overloads
 * inflate without attaching, optionally add the root to parent, and hand it to bind. bind checks
 * the eight ids in declaration order and either builds the binding or throws for the first id that
 * is absent.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ItemAppOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by findChildViewById, which searches below the root, so it is a different layout object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clAppInfo;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final LinearLayout llPlayAndEarn;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTags;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvPlayAndEarn;

  private ItemAppOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppInfo, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivRes, @NonNull LinearLayout llPlayAndEarn, @NonNull TextView tvAppName,
      @NonNull TextView tvAppTags, @NonNull TextView tvAvailableTime,
      @NonNull TextView tvPlayAndEarn) {
    this.rootView = rootView;
    this.clAppInfo = clAppInfo;
    this.ivAppLogo = ivAppLogo;
    this.ivRes = ivRes;
    this.llPlayAndEarn = llPlayAndEarn;
    this.tvAppName = tvAppName;
    this.tvAppTags = tvAppTags;
    this.tvAvailableTime = tvAvailableTime;
    this.tvPlayAndEarn = tvPlayAndEarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container at inflate time;
    // the three-argument overload with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the item's own root and not parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_app_offer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id outlives the block, so after a break it still names the failed lookup. For example, a
    // layout lacking iv_res reports iv_res, and the five lookups after it never run.
    missingId: {
      id = R.id.cl_app_info;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another type
      // under cl_app_info throws ClassCastException instead of being reported missing.
      ConstraintLayout clAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (clAppInfo == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_res;
      ImageView ivRes = ViewBindings.findChildViewById(rootView, id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.ll_play_and_earn;
      LinearLayout llPlayAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAndEarn == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tags;
      TextView tvAppTags = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTags == null) {
        break missingId;
      }

      id = R.id.tv_available_time;
      TextView tvAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tv_play_and_earn;
      TextView tvPlayAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAndEarn == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root of the wrong type fails
      // only after every child was found.
      return new ItemAppOfferBinding((ConstraintLayout) rootView, clAppInfo, ivAppLogo, ivRes,
          llPlayAndEarn, tvAppName, tvAppTags, tvAvailableTime, tvPlayAndEarn);
    }
    // Reached only through a break; id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
