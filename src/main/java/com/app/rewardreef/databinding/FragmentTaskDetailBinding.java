/*
 * Wraps the view tree inflated from the fragment_task_detail layout, holding a typed reference to
 * the root and to twenty-one child views found by id. Both inflate overloads end in bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks the children up in a fixed
 * order and builds the object only when every lookup succeeds, so a constructed binding never
 * holds a null view. Otherwise it throws, naming the first id that failed. All fields are final
 * and set once in the private constructor, so the binding does not change after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardreef.R;

public final class FragmentTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPerMinuteTask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPaused;

  @NonNull
  public final LinearLayout llClaimStatus;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind only checks that this RecyclerView exists; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPbTaskList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDurationBonus;

  @NonNull
  public final TextView tvElapsedTime;

  @NonNull
  public final TextView tvMaximumCoinHint;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesHint;

  @NonNull
  public final TextView tvPerMinReward;

  @NonNull
  public final TextView tvPerMinuteTaskListTitle;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTaskListTitle;

  @NonNull
  public final TextView tvTaskOrdinal;

  @NonNull
  public final View vDisabled;

  /**
   * Private so that instances come only from bind, after each child view has passed its null
   * check; the parameter order must match the argument order in the call at the end of bind.
   */
  private FragmentTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPerMinuteTask, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoin, @NonNull ImageView ivIcon, @NonNull ImageView ivPaused,
      @NonNull LinearLayout llClaimStatus, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvPbTaskList,
      @NonNull TextView tvAppName, @NonNull TextView tvDurationBonus,
      @NonNull TextView tvElapsedTime, @NonNull TextView tvMaximumCoinHint,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesHint, @NonNull TextView tvPerMinReward,
      @NonNull TextView tvPerMinuteTaskListTitle, @NonNull TextView tvPlay,
      @NonNull TextView tvTaskListTitle, @NonNull TextView tvTaskOrdinal, @NonNull View vDisabled) {
    this.rootView = rootView;
    this.clPerMinuteTask = clPerMinuteTask;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivIcon = ivIcon;
    this.ivPaused = ivPaused;
    this.llClaimStatus = llClaimStatus;
    this.llPlay = llPlay;
    this.llTop = llTop;
    this.rvPbTaskList = rvPbTaskList;
    this.tvAppName = tvAppName;
    this.tvDurationBonus = tvDurationBonus;
    this.tvElapsedTime = tvElapsedTime;
    this.tvMaximumCoinHint = tvMaximumCoinHint;
    this.tvNotes = tvNotes;
    this.tvNotesHint = tvNotesHint;
    this.tvPerMinReward = tvPerMinReward;
    this.tvPerMinuteTaskListTitle = tvPerMinuteTaskListTitle;
    this.tvPlay = tvPlay;
    this.tvTaskListTitle = tvTaskListTitle;
    this.tvTaskOrdinal = tvTaskOrdinal;
    this.vDisabled = vDisabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the inflated layout root rather than parent. A
    // non-null parent still supplies layout params to that root, and attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label lets a failed check skip the return and fall through to the throw, with id still
    // holding the id just tried. The order of checks decides which name is reported: with both
    // iv_back and tv_play absent, the checks stop at iv_back and only that name appears in the
    // message.
    missingId: {
      // Each id is stored in the shared variable before its lookup, which is what keeps it
      // available after the block for the error message.
      id = R.id.cl_per_minute_task;
      // findChildViewById searches the descendants of rootView, and its generic result is cast on
      // assignment. A view of another class under this id would therefore throw ClassCastException
      // rather than be reported as missing.
      ConstraintLayout clPerMinuteTask = ViewBindings.findChildViewById(rootView, id);
      if (clPerMinuteTask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_paused;
      ImageView ivPaused = ViewBindings.findChildViewById(rootView, id);
      if (ivPaused == null) {
        break missingId;
      }

      id = R.id.ll_claim_status;
      LinearLayout llClaimStatus = ViewBindings.findChildViewById(rootView, id);
      if (llClaimStatus == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_pb_task_list;
      RecyclerView rvPbTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvPbTaskList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_duration_bonus;
      TextView tvDurationBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationBonus == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_time;
      TextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_maximum_coin_hint;
      TextView tvMaximumCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumCoinHint == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_hint;
      TextView tvNotesHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesHint == null) {
        break missingId;
      }

      id = R.id.tv_per_min_reward;
      TextView tvPerMinReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMinReward == null) {
        break missingId;
      }

      id = R.id.tv_per_minute_task_list_title;
      TextView tvPerMinuteTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMinuteTaskListTitle == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_task_list_title;
      TextView tvTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskListTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_ordinal;
      TextView tvTaskOrdinal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrdinal == null) {
        break missingId;
      }

      id = R.id.v_disabled;
      // Declared as plain View, so any view class under v_disabled passes.
      View vDisabled = ViewBindings.findChildViewById(rootView, id);
      if (vDisabled == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentTaskDetailBinding((ConstraintLayout) rootView, clPerMinuteTask, ivBack,
          ivCoin, ivIcon, ivPaused, llClaimStatus, llPlay, llTop, rvPbTaskList, tvAppName,
          tvDurationBonus, tvElapsedTime, tvMaximumCoinHint, tvNotes, tvNotesHint, tvPerMinReward,
          tvPerMinuteTaskListTitle, tvPlay, tvTaskListTitle, tvTaskOrdinal, vDisabled);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces from bind and from both inflate
    // overloads as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
