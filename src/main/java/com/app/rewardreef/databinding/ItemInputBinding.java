/*
 * Binds the item_input layout to typed final fields so callers can reach its views without
 * searching by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child, casts it and hands them all to the private constructor. The root must
 * be a ConstraintLayout and also fills clAccount, so clAccount and getRoot() return the same
 * object.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ItemInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvInputArea;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final EditText etInputArea;

  @NonNull
  public final TextView tvFormTitle;

  @NonNull
  public final TextView tvPrefix;

  /**
   * Only bind calls this, so every field is set once from views that bind has already found.
   */
  private ItemInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvInputArea, @NonNull ConstraintLayout clAccount,
      @NonNull EditText etInputArea, @NonNull TextView tvFormTitle, @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.actvInputArea = actvInputArea;
    this.clAccount = clAccount;
    this.etInputArea = etInputArea;
    this.tvFormTitle = tvFormTitle;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching layout params, but attaching
    // is always left to addView below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actvInputArea;
      AutoCompleteTextView actvInputArea = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvInputArea == null) {
        break missingId;
      }

      // No lookup is made here: clAccount is the root itself, so it needs no null check.
      ConstraintLayout clAccount = (ConstraintLayout) rootView;

      id = R.id.etInputArea;
      EditText etInputArea = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputArea == null) {
        break missingId;
      }

      id = R.id.tvFormTitle;
      TextView tvFormTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      return new ItemInputBinding((ConstraintLayout) rootView, actvInputArea, clAccount, etInputArea,
          tvFormTitle, tvPrefix);
    }
    // Example: if actvInputArea is found but etInputArea is not, id still holds R.id.etInputArea,
    // and getResourceName turns it into its full "package:id/etInputArea" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
