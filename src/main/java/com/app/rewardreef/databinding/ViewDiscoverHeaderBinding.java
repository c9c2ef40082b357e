/*
 * Binds the view_discover_header layout: inflate builds it, and bind finds two TextViews and a
 * ViewPager2 by id, in that order, then passes them with the LinearLayout root to the private
 * constructor. bind throws NullPointerException naming the first id it cannot find, so a returned
 * binding always has all three views.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.app.rewardreef.R;

public final class ViewDiscoverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopularGames;

  @NonNull
  public final TextView tvTopGames;

  @NonNull
  public final ViewPager2 vpTopGames;

  private ViewDiscoverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopularGames, @NonNull TextView tvTopGames,
      @NonNull ViewPager2 vpTopGames) {
    this.rootView = rootView;
    this.tvPopularGames = tvPopularGames;
    this.tvTopGames = tvTopGames;
    this.vpTopGames = vpTopGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_discover_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvPopularGames;
      TextView tvPopularGames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopularGames == null) {
        break missingId;
      }

      id = R.id.tvTopGames;
      TextView tvTopGames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopGames == null) {
        break missingId;
      }

      // Checked last, so if both text views are found but the pager is absent, the message names
      // vpTopGames; the cast expects a ViewPager2 under this id.
      id = R.id.vpTopGames;
      ViewPager2 vpTopGames = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpTopGames == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new ViewDiscoverHeaderBinding((LinearLayout) rootView, tvPopularGames, tvTopGames,
          vpTopGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
