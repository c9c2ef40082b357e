/*
 * Binds the home-fragment layout, a LinearLayout root holding a settings icon and a RecyclerView
 * of offers inside a SwipeRefreshLayout. inflate builds the view tree and calls bind. bind finds
 * the three children by id and fails with a NullPointerException naming the first missing id. The
 * field main is the root itself, not a separate child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardreef.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvAllOffers;

  @NonNull
  public final SwipeRefreshLayout srlAllOffers;

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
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

  /**
   * Only bind calls this, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout main, @NonNull RecyclerView rvAllOffers,
      @NonNull SwipeRefreshLayout srlAllOffers) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.main = main;
    this.rvAllOffers = rvAllOffers;
    this.srlAllOffers = srlAllOffers;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // main is the root view cast, not a child lookup, so no id is set or checked for it. A root
      // of another type fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvAllOffers;
      RecyclerView rvAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvAllOffers == null) {
        break missingId;
      }

      id = R.id.srlAllOffers;
      SwipeRefreshLayout srlAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (srlAllOffers == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, ivSetting, main, rvAllOffers,
          srlAllOffers);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
