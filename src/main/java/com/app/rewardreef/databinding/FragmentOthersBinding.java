/*
 * Binds the others-fragment layout: a LinearLayout root holding a TabLayout and a ViewPager2. bind
 * takes the root itself as main, then looks up the tab bar and the pager by id. If either is
 * missing, it throws a NullPointerException naming that id, so an instance always carries both.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rewardreef.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final ViewPager2 vp2OffersAndSurveys;

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_others, parent, false);
    // attachToParent true needs a non-null parent, since the inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentOthersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TabLayout tlMain, @NonNull ViewPager2 vp2OffersAndSurveys) {
    this.rootView = rootView;
    this.main = main;
    this.tlMain = tlMain;
    this.vp2OffersAndSurveys = vp2OffersAndSurveys;
  }

  @NonNull
  public static FragmentOthersBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      // Cast before any id is assigned. No break can happen until id is set, so the code after the
      // block only ever reads an id from a failed lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tlMain;
      TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      // Checked after tlMain, so when both are missing the message names tlMain.
      id = R.id.vp2OffersAndSurveys;
      ViewPager2 vp2OffersAndSurveys = ViewBindings.findChildViewById(rootView, id);
      if (vp2OffersAndSurveys == null) {
        break missingId;
      }

      return new FragmentOthersBinding((LinearLayout) rootView, main, tlMain,
          vp2OffersAndSurveys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
