/*
 * Holds typed references to the seven children of the dialog layout inflated below: an image, a
 * title, two instruction texts, tvInstallNow, tvNotNow and a divider. inflate and bind share one
 * flow: inflate creates the tree, bind checks each child in turn and then calls the private
 * constructor. Because construction happens only after every check passes, a binding in hand
 * always has all its fields set. A missing child instead surfaces as a NullPointerException that
 * names that child.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class DialogUnlockPaypalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvInstallNow;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructions2;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final View vDividerTop;

  private DialogUnlockPaypalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMaterial, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvInstallNow, @NonNull TextView tvInstructions,
      @NonNull TextView tvInstructions2, @NonNull TextView tvNotNow, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.ivMaterial = ivMaterial;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInstallNow = tvInstallNow;
    this.tvInstructions = tvInstructions;
    this.tvInstructions2 = tvInstructions2;
    this.tvNotNow = tvNotNow;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-free inflation leaves the root's layout params from the XML unapplied until the caller
   * adds the root to a container.
   */
  @NonNull
  public static DialogUnlockPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater's own attach flag is fixed to false, and attachment is done by hand. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogUnlockPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPaypalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With seven lookups in sequence, the earliest missing child decides the error. For example,
    // if tvInstructions2 and tvNotNow are both absent, id holds tvInstructions2 at the break, and
    // tvNotNow is never checked.
    missingId: {
      id = R.id.ivMaterial;
      ImageView ivMaterial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallNow;
      TextView tvInstallNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNow == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      // Its own id and its own null check, separate from tvInstructions, so the two instruction
      // texts must both exist in the layout.
      id = R.id.tvInstructions2;
      TextView tvInstructions2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions2 == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      // Uncast lookup, so the divider may be any View subclass in the layout.
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last requirement. If the root is some other type, this
      // throws ClassCastException after all seven lookups have succeeded.
      return new DialogUnlockPaypalBinding((ConstraintLayout) rootView, ivMaterial, tvDialogTitle,
          tvInstallNow, tvInstructions, tvInstructions2, tvNotNow, vDividerTop);
    }
    // The resource name, not the raw integer, goes into the message, so the failing child can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
