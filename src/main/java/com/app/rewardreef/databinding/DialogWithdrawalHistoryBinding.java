/*
 * Exposes the children of the dialog_withdrawal_history layout, a RecyclerView, a title text and a
 * divider, as typed final fields. Inflation and lookup share the same path: inflate builds the
 * tree, and bind verifies all three ids before the private constructor runs. The RecyclerView is
 * only located here; nothing in this class configures it.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.rewardreef.R;

public final class DialogWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRedeemHistory;

  @NonNull
  public final TextView tvFormTitle;

  @NonNull
  public final View vDividerTop;

  private DialogWithdrawalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRedeemHistory, @NonNull TextView tvFormTitle,
      @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.rvRedeemHistory = rvRedeemHistory;
    this.tvFormTitle = tvFormTitle;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the root to the caller.
   */
  @NonNull
  public static DialogWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never delegated to the inflater. With attachToParent true, the root is added to
   * parent afterwards, so parent must not be null.
   */
  @NonNull
  public static DialogWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The RecyclerView is checked first, so a layout lacking both it and tvFormTitle reports
    // rvRedeemHistory.
    missingId: {
      id = R.id.rvRedeemHistory;
      RecyclerView rvRedeemHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemHistory == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      id = R.id.vDividerTop;
      // The divider lookup has no cast, so any view type is accepted.
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogWithdrawalHistoryBinding((ConstraintLayout) rootView, rvRedeemHistory,
          tvFormTitle, vDividerTop);
    }
    // Builds the exception text from the name of the id that failed, taken from rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
