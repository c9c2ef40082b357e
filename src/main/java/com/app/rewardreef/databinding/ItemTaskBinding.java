/*
 * Binds the item_task layout to typed final fields: a FrameLayout root, eight typed children and
 * two plain views. Both inflate overloads create the tree from the layout and delegate to bind.
 * bind fetches each child by id, stops at the first one that is absent and reports it by name.
 * When all ten are present, it builds the binding through the private constructor.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ItemTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferItem;

  @NonNull
  public final ImageView ivClaimed;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFinishStatus;

  @NonNull
  public final LinearLayout llClaimStatus;

  @NonNull
  public final TextView tvTaskOrdinal;

  @NonNull
  public final TextView tvTaskReward;

  @NonNull
  public final TextView tvTaskTags;

  /**
   * Stored as plain View: bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View vBadge;

  @NonNull
  public final View vDisabled;

  /**
   * Reachable only from bind, which null-checks every argument before calling.
   */
  private ItemTaskBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clOfferItem,
      @NonNull ImageView ivClaimed, @NonNull ImageView ivCoin, @NonNull ImageView ivFinishStatus,
      @NonNull LinearLayout llClaimStatus, @NonNull TextView tvTaskOrdinal,
      @NonNull TextView tvTaskReward, @NonNull TextView tvTaskTags, @NonNull View vBadge,
      @NonNull View vDisabled) {
    this.rootView = rootView;
    this.clOfferItem = clOfferItem;
    this.ivClaimed = ivClaimed;
    this.ivCoin = ivCoin;
    this.ivFinishStatus = ivFinishStatus;
    this.llClaimStatus = llClaimStatus;
    this.tvTaskOrdinal = tvTaskOrdinal;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskTags = tvTaskTags;
    this.vBadge = vBadge;
    this.vDisabled = vDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than the
    // parent. Attaching happens through addView below only when requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are looked up from clOfferItem to vDisabled. When several are missing, the
    // exception names only the first one in this order.
    missingId: {
      id = R.id.clOfferItem;
      ConstraintLayout clOfferItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOfferItem == null) {
        break missingId;
      }

      id = R.id.ivClaimed;
      ImageView ivClaimed = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClaimed == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFinishStatus;
      ImageView ivFinishStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinishStatus == null) {
        break missingId;
      }

      id = R.id.llClaimStatus;
      LinearLayout llClaimStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClaimStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskOrdinal;
      TextView tvTaskOrdinal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskOrdinal == null) {
        break missingId;
      }

      id = R.id.tvTaskReward;
      TextView tvTaskReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tvTaskTags;
      TextView tvTaskTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTags == null) {
        break missingId;
      }

      id = R.id.vBadge;
      // No cast is needed, so only a missing id can fail here, never a class mismatch.
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      id = R.id.vDisabled;
      View vDisabled = ViewBindings.findChildViewById(rootView, id);
      if (vDisabled == null) {
        break missingId;
      }

      // Casting the root means bind throws ClassCastException on a root that is not a FrameLayout,
      // before any missing-view message.
      return new ItemTaskBinding((FrameLayout) rootView, clOfferItem, ivClaimed, ivCoin,
          ivFinishStatus, llClaimStatus, tvTaskOrdinal, tvTaskReward, tvTaskTags, vBadge, vDisabled);
    }
    // Example: if the first nine lookups succeed but vDisabled is absent, id still holds
    // R.id.vDisabled. The exception message then ends with its full resource name, such as
    // "package:id/vDisabled".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
