/*
 * Holds direct references to the views of the item_top_offer layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up all twenty-five child views by id in a fixed order and passes them, with the root,
 * to the private constructor. That constructor is reachable only through bind, and bind throws
 * before construction if any lookup returns null, so every field of an existing instance refers to
 * a found view. The root, exposed through getRoot, must itself be a ConstraintLayout.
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

public final class ItemTopOfferBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppInfo;

  /**
   * Typed as LinearLayout, so bind casts the view found under this id to LinearLayout; if the
   * layout gives this id another view type, bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout clNormalReward;

  @NonNull
  public final ConstraintLayout clPeriodReward;

  @NonNull
  public final ConstraintLayout clTimeReward;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivNormalCoin;

  @NonNull
  public final ImageView ivPeriodCoin;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final ImageView ivTimeCoin;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final LinearLayout llPlayAndEarn;

  @NonNull
  public final LinearLayout llTaskCount;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTags;

  @NonNull
  public final TextView tvAvailableTime;

  @NonNull
  public final TextView tvNormalReward;

  @NonNull
  public final TextView tvPeriodReward;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTimeReward;

  /**
   * The dividers and spacers are held as plain View, so bind needs no cast for them and accepts
   * any view type under these ids; only their presence is checked.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vSpacer1;

  @NonNull
  public final View vSpacer2;

  @NonNull
  public final View vSpacer3;

  @NonNull
  public final View vSpacer4;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged and checks
   * nothing, relying on bind having rejected null lookups first.
   */
  private ItemTopOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppInfo, @NonNull LinearLayout clNormalReward,
      @NonNull ConstraintLayout clPeriodReward, @NonNull ConstraintLayout clTimeReward,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivNormalCoin, @NonNull ImageView ivPeriodCoin,
      @NonNull ImageView ivRes, @NonNull ImageView ivTimeCoin, @NonNull LinearLayout llAppInfo,
      @NonNull LinearLayout llPlayAndEarn, @NonNull LinearLayout llTaskCount,
      @NonNull TextView tvAppName, @NonNull TextView tvAppTags,
      @NonNull TextView tvAvailableTime, @NonNull TextView tvNormalReward,
      @NonNull TextView tvPeriodReward, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTimeReward, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vSpacer1, @NonNull View vSpacer2, @NonNull View vSpacer3,
      @NonNull View vSpacer4) {
    this.rootView = rootView;
    this.clAppInfo = clAppInfo;
    this.clNormalReward = clNormalReward;
    this.clPeriodReward = clPeriodReward;
    this.clTimeReward = clTimeReward;
    this.ivAppLogo = ivAppLogo;
    this.ivNormalCoin = ivNormalCoin;
    this.ivPeriodCoin = ivPeriodCoin;
    this.ivRes = ivRes;
    this.ivTimeCoin = ivTimeCoin;
    this.llAppInfo = llAppInfo;
    this.llPlayAndEarn = llPlayAndEarn;
    this.llTaskCount = llTaskCount;
    this.tvAppName = tvAppName;
    this.tvAppTags = tvAppTags;
    this.tvAvailableTime = tvAvailableTime;
    this.tvNormalReward = tvNormalReward;
    this.tvPeriodReward = tvPeriodReward;
    this.tvTaskCount = tvTaskCount;
    this.tvTimeReward = tvTimeReward;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vSpacer1 = vSpacer1;
    this.vSpacer2 = vSpacer2;
    this.vSpacer3 = vSpacer3;
    this.vSpacer4 = vSpacer4;
  }

  /**
   * Satisfies ViewBinding by returning the same root view given to bind, typed as ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; without a parent, the layout params
   * declared on the root are not applied until something adds it to a container.
   */
  @NonNull
  public static ItemTopOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when attachToParent is true; parent must be non-null in that case, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemTopOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first null. For example, if
   * clAppInfo and clNormalReward are found but clPeriodReward is not, id is left as
   * R.id.clPeriodReward, the remaining twenty-two lookups never run, and the thrown message names
   * that id.
   */
  @NonNull
  public static ItemTopOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clAppInfo;
      ConstraintLayout clAppInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAppInfo == null) {
        break missingId;
      }

      id = R.id.clNormalReward;
      LinearLayout clNormalReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNormalReward == null) {
        break missingId;
      }

      id = R.id.clPeriodReward;
      ConstraintLayout clPeriodReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPeriodReward == null) {
        break missingId;
      }

      id = R.id.clTimeReward;
      ConstraintLayout clTimeReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTimeReward == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      ImageView ivAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivNormalCoin;
      ImageView ivNormalCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalCoin == null) {
        break missingId;
      }

      id = R.id.ivPeriodCoin;
      ImageView ivPeriodCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodCoin == null) {
        break missingId;
      }

      id = R.id.ivRes;
      ImageView ivRes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.ivTimeCoin;
      ImageView ivTimeCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeCoin == null) {
        break missingId;
      }

      id = R.id.llAppInfo;
      LinearLayout llAppInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAppInfo == null) {
        break missingId;
      }

      id = R.id.llPlayAndEarn;
      LinearLayout llPlayAndEarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlayAndEarn == null) {
        break missingId;
      }

      id = R.id.llTaskCount;
      LinearLayout llTaskCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaskCount == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppTags;
      TextView tvAppTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppTags == null) {
        break missingId;
      }

      id = R.id.tvAvailableTime;
      TextView tvAvailableTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTime == null) {
        break missingId;
      }

      id = R.id.tvNormalReward;
      TextView tvNormalReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormalReward == null) {
        break missingId;
      }

      id = R.id.tvPeriodReward;
      TextView tvPeriodReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodReward == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvTimeReward;
      TextView tvTimeReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReward == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vSpacer1;
      View vSpacer1 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer1 == null) {
        break missingId;
      }

      id = R.id.vSpacer2;
      View vSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer2 == null) {
        break missingId;
      }

      id = R.id.vSpacer3;
      View vSpacer3 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer3 == null) {
        break missingId;
      }

      id = R.id.vSpacer4;
      View vSpacer4 = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer4 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires the root passed in
      // to be a ConstraintLayout, otherwise this throws ClassCastException even though every child
      // was found.
      return new ItemTopOfferBinding((ConstraintLayout) rootView, clAppInfo, clNormalReward,
          clPeriodReward, clTimeReward, ivAppLogo, ivNormalCoin, ivPeriodCoin, ivRes, ivTimeCoin,
          llAppInfo, llPlayAndEarn, llTaskCount, tvAppName, tvAppTags, tvAvailableTime,
          tvNormalReward, tvPeriodReward, tvTaskCount, tvTimeReward, vDivider1, vDivider2, vSpacer1,
          vSpacer2, vSpacer3, vSpacer4);
    }
    // Runs only after a break, so id holds the first missing view's id; getResourceName turns it
    // into a readable package:type/entry name, such as com.app.rewardreef:id/ivRes, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
