/*
 * Wraps the view tree of the item_home_offer layout: a ConstraintLayout root and fifteen child
 * views found by id, namely five ImageViews, three LinearLayouts, six TextViews and one plain
 * View. Both inflate overloads end in bind, which makes the fifteen lookups in declaration order.
 * It returns a binding only when every lookup succeeded and otherwise throws, naming the first id
 * whose lookup returned null. Unlike the history and tasks bindings, no public field here refers
 * to the root itself; it is reached only through getRoot.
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

public final class ItemHomeOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivNormalCoin;

  @NonNull
  public final ImageView ivNormalTaskOverview;

  @NonNull
  public final ImageView ivPeriodCoin;

  @NonNull
  public final ImageView ivPeriodTaskOverview;

  /**
   * Both reward rows are required by bind, so a layout without either one fails to bind rather
   * than leaving the field null.
   */
  @NonNull
  public final LinearLayout llNormalReward;

  @NonNull
  public final LinearLayout llPeriodReward;

  @NonNull
  public final LinearLayout llPlayAndEarn;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTags;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvEnjoyAndEarn;

  @NonNull
  public final TextView tvNormalReward;

  @NonNull
  public final TextView tvPeriodReward;

  /**
   * Declared as plain View, so any view class under v_badge passes the check.
   */
  @NonNull
  public final View vBadge;

  /**
   * Private, so instances come only from bind after all fifteen null checks; the parameter order
   * must match the argument order in the call at the end of bind.
   */
  private ItemHomeOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivNormalCoin, @NonNull ImageView ivNormalTaskOverview,
      @NonNull ImageView ivPeriodCoin, @NonNull ImageView ivPeriodTaskOverview,
      @NonNull LinearLayout llNormalReward, @NonNull LinearLayout llPeriodReward,
      @NonNull LinearLayout llPlayAndEarn, @NonNull TextView tvAppName,
      @NonNull TextView tvAppTags, @NonNull TextView tvAvailableTime,
      @NonNull TextView tvEnjoyAndEarn, @NonNull TextView tvNormalReward,
      @NonNull TextView tvPeriodReward, @NonNull View vBadge) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivNormalCoin = ivNormalCoin;
    this.ivNormalTaskOverview = ivNormalTaskOverview;
    this.ivPeriodCoin = ivPeriodCoin;
    this.ivPeriodTaskOverview = ivPeriodTaskOverview;
    this.llNormalReward = llNormalReward;
    this.llPeriodReward = llPeriodReward;
    this.llPlayAndEarn = llPlayAndEarn;
    this.tvAppName = tvAppName;
    this.tvAppTags = tvAppTags;
    this.tvAvailableTime = tvAvailableTime;
    this.tvEnjoyAndEarn = tvEnjoyAndEarn;
    this.tvNormalReward = tvNormalReward;
    this.tvPeriodReward = tvPeriodReward;
    this.vBadge = vBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must later add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated item root even when parent is
    // given, and parent only supplies its layout params.
    View root = inflater.inflate(R.layout.item_home_offer, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any check lands after the block with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that the error path can name it.
      id = R.id.iv_app_logo;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException rather than being reported missing.
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_normal_coin;
      ImageView ivNormalCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCoin == null) {
        break missingId;
      }

      id = R.id.iv_normal_task_overview;
      ImageView ivNormalTaskOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalTaskOverview == null) {
        break missingId;
      }

      id = R.id.iv_period_coin;
      ImageView ivPeriodCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodCoin == null) {
        break missingId;
      }

      id = R.id.iv_period_task_overview;
      ImageView ivPeriodTaskOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodTaskOverview == null) {
        break missingId;
      }

      id = R.id.ll_normal_reward;
      LinearLayout llNormalReward = ViewBindings.findChildViewById(rootView, id);
      if (llNormalReward == null) {
        break missingId;
      }

      id = R.id.ll_period_reward;
      LinearLayout llPeriodReward = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodReward == null) {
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

      id = R.id.tv_enjoy_and_earn;
      TextView tvEnjoyAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyAndEarn == null) {
        break missingId;
      }

      id = R.id.tv_normal_reward;
      TextView tvNormalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalReward == null) {
        break missingId;
      }

      id = R.id.tv_period_reward;
      TextView tvPeriodReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodReward == null) {
        break missingId;
      }

      // Last lookup; reaching it means the fourteen before it succeeded, and if v_badge alone is
      // absent the message names v_badge.
      id = R.id.v_badge;
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails after
      // every child was found.
      return new ItemHomeOfferBinding((ConstraintLayout) rootView, ivAppLogo, ivNormalCoin,
          ivNormalTaskOverview, ivPeriodCoin, ivPeriodTaskOverview, llNormalReward, llPeriodReward,
          llPlayAndEarn, tvAppName, tvAppTags, tvAvailableTime, tvEnjoyAndEarn, tvNormalReward,
          tvPeriodReward, vBadge);
    }
    // getResourceName gives the id's resource name rather than its number for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a missing child surfaces from bind and from both inflate
    // overloads as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
