/*
 * Binds the shop layout: a ConstraintLayout root with a top row of two icons, a TabLayout, a
 * spacer, and a ViewPager2 wrapped in a NestedScrollableHost. Either inflate overload ends in
 * bind. bind looks up seven children by id in order and takes main as the root itself. One null
 * lookup aborts with a NullPointerException naming that id, so only a complete set reaches the
 * private constructor.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rewardreef.R;
import com.app.rewardreef.ui.customview.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarketingInfo;

  @NonNull
  public final ImageView ivReceiveRecord;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final TabLayout tlRedeem;

  @NonNull
  public final View vSpacer;

  @NonNull
  public final ViewPager2 vp2Redeem;

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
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
   * Private; instances come only from bind, with every child found.
   */
  private FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarketingInfo, @NonNull ImageView ivReceiveRecord,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout main,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull TabLayout tlRedeem,
      @NonNull View vSpacer, @NonNull ViewPager2 vp2Redeem) {
    this.rootView = rootView;
    this.ivMarketingInfo = ivMarketingInfo;
    this.ivReceiveRecord = ivReceiveRecord;
    this.llTop = llTop;
    this.main = main;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tlRedeem = tlRedeem;
    this.vSpacer = vSpacer;
    this.vp2Redeem = vp2Redeem;
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivMarketingInfo;
      ImageView ivMarketingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketingInfo == null) {
        break missingId;
      }

      id = R.id.ivReceiveRecord;
      ImageView ivReceiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveRecord == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // main is cast from the root between lookups. Its position here does not change which id is
      // reported, since it sets no id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.tlRedeem;
      TabLayout tlRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tlRedeem == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // Last lookup; with both vSpacer and vp2Redeem missing, the message names vSpacer because it
      // is checked first.
      id = R.id.vp2Redeem;
      ViewPager2 vp2Redeem = ViewBindings.findChildViewById(rootView, id);
      if (vp2Redeem == null) {
        break missingId;
      }

      return new FragmentShopBinding((ConstraintLayout) rootView, ivMarketingInfo, ivReceiveRecord,
          llTop, main, nestedScrollableHost, tlRedeem, vSpacer, vp2Redeem);
    }
    // id holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
