/*
 * Binds the redeem layout, whose root is itself a SwipeRefreshLayout wrapping a RecyclerView of
 * cards. bind needs only one child lookup, for the RecyclerView. srlRedeem is the root cast, so it
 * and getRoot return the same object.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardreef.R;

public final class FragmentRedeemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRedeemCard;

  @NonNull
  public final SwipeRefreshLayout srlRedeem;

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  private FragmentRedeemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvRedeemCard, @NonNull SwipeRefreshLayout srlRedeem) {
    this.rootView = rootView;
    this.rvRedeemCard = rvRedeemCard;
    this.srlRedeem = srlRedeem;
  }

  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      // The only id checked, so a failure message can only name rvRedeemCard.
      id = R.id.rvRedeemCard;
      RecyclerView rvRedeemCard = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemCard == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException instead of the missing-view
      // error.
      SwipeRefreshLayout srlRedeem = (SwipeRefreshLayout) rootView;

      return new FragmentRedeemBinding((SwipeRefreshLayout) rootView, rvRedeemCard, srlRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
