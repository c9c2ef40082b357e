/*
 * Binds the surveys layout, a SwipeRefreshLayout root around a RecyclerView. bind looks up only
 * the RecyclerView by id and reuses the root as srlContent, so srlContent and getRoot return one
 * object.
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

public final class FragmentSurveysBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    // A non-null parent is required when attaching.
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

  private FragmentSurveysBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srlContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Cast of the root; a root of another type throws ClassCastException here.
      SwipeRefreshLayout srlContent = (SwipeRefreshLayout) rootView;

      return new FragmentSurveysBinding((SwipeRefreshLayout) rootView, rvContent, srlContent);
    }
    // Only rvContent can fail its lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
