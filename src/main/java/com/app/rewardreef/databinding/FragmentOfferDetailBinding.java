/*
 * Binds the offer-detail layout: a ConstraintLayout root with a back button, images, a scrolling
 * content area, a RecyclerView task list, and a set of text views and rows. Callers get the object
 * from either inflate overload or from bind on an existing view. Every path ends in bind, which
 * resolves nineteen children by id in a fixed order. Only when every lookup succeeds is the
 * private constructor called, so each public field is a non-null reference into the same view tree
 * that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardreef.R;

public final class FragmentOfferDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPerMinReward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBigImg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llClaimStatus;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvPbTaskList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvDetailDescription;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHint;

  @NonNull
  public final TextView tvPerMinReward;

  @NonNull
  public final TextView tvTaskListTitle;

  @NonNull
  public final TextView tvTaskOrdinal;

  @NonNull
  public final TextView tvTaskTags;

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_offer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout missing any child fails at inflate
    // time.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private and called from bind only after all nineteen lookups succeed.
   */
  private FragmentOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPerMinReward, @NonNull ImageView ivBack,
      @NonNull ImageView ivBigImg, @NonNull ImageView ivCoin, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llClaimStatus, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvPbTaskList, @NonNull TextView tvAppName,
      @NonNull TextView tvAvailableTime, @NonNull TextView tvDetailDescription,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesHint, @NonNull TextView tvPerMinReward,
      @NonNull TextView tvTaskListTitle, @NonNull TextView tvTaskOrdinal,
      @NonNull TextView tvTaskTags) {
    this.rootView = rootView;
    this.clPerMinReward = clPerMinReward;
    this.ivBack = ivBack;
    this.ivBigImg = ivBigImg;
    this.ivCoin = ivCoin;
    this.ivIcon = ivIcon;
    this.llClaimStatus = llClaimStatus;
    this.llPlay = llPlay;
    this.llTop = llTop;
    this.nsvContent = nsvContent;
    this.rvPbTaskList = rvPbTaskList;
    this.tvAppName = tvAppName;
    this.tvAvailableTime = tvAvailableTime;
    this.tvDetailDescription = tvDetailDescription;
    this.tvNotes = tvNotes;
    this.tvNotesHint = tvNotesHint;
    this.tvPerMinReward = tvPerMinReward;
    this.tvTaskListTitle = tvTaskListTitle;
    this.tvTaskOrdinal = tvTaskOrdinal;
    this.tvTaskTags = tvTaskTags;
  }

  @NonNull
  public static FragmentOfferDetailBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // If several views are missing, only the first in this order is reported. For example, with
    // both ivCoin and tvNotes absent the message names ivCoin, and only after ivCoin is restored
    // does the next run name tvNotes.
    missingId: {
      id = R.id.clPerMinReward;
      ConstraintLayout clPerMinReward = ViewBindings.findChildViewById(rootView, id);
      if (clPerMinReward == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBigImg;
      ImageView ivBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImg == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llClaimStatus;
      LinearLayout llClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (llClaimStatus == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvPbTaskList;
      RecyclerView rvPbTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvPbTaskList == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAvailableTime;
      TextView tvAvailableTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tvDetailDescription;
      TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesHint;
      TextView tvNotesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHint == null) {
        break missingId;
      }

      id = R.id.tvPerMinReward;
      TextView tvPerMinReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMinReward == null) {
        break missingId;
      }

      id = R.id.tvTaskListTitle;
      TextView tvTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskListTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskOrdinal;
      TextView tvTaskOrdinal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrdinal == null) {
        break missingId;
      }

      id = R.id.tvTaskTags;
      TextView tvTaskTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTags == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentOfferDetailBinding((ConstraintLayout) rootView, clPerMinReward, ivBack,
          ivBigImg, ivCoin, ivIcon, llClaimStatus, llPlay, llTop, nsvContent, rvPbTaskList,
          tvAppName, tvAvailableTime, tvDetailDescription, tvNotes, tvNotesHint, tvPerMinReward,
          tvTaskListTitle, tvTaskOrdinal, tvTaskTags);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the view's name, rather than leaving a null field to fail later at
    // its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
