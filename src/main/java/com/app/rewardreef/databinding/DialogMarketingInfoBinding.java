/*
 * Wraps the dialog_marketing_info layout so callers reach its child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves every child by id in a fixed order, stops at the first one that is
 * absent and reports it as a NullPointerException naming the resource. The holder keeps no other
 * state, and its fields are fixed once the private constructor has run.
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

public final class DialogMarketingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final View vDividerTop;

  private DialogMarketingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvAccept, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvInstructions, @NonNull TextView tvReject, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvAccept = tvAccept;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInstructions = tvInstructions;
    this.tvReject = tvReject;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the root's own layout params from the XML are
   * not applied, and the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogMarketingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added with
   * addView only after inflation, which requires parent to be non-null.
   */
  @NonNull
  public static DialogMarketingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_marketing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first miss breaks out of the block. So if both tvAccept
    // and tvReject are absent, the message names only tvAccept, and tvReject is never searched
    // for.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      // This lookup has no cast, so the divider can be any View subclass in the layout without
      // breaking bind.
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      return new DialogMarketingInfoBinding((ConstraintLayout) rootView, imageView, tvAccept,
          tvDialogTitle, tvInstructions, tvReject, vDividerTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text points at the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
