/*
 * Wraps the view tree of the fragment_tasks layout, whose LinearLayout root is also exposed as
 * main, together with a RecyclerView and a SwipeRefreshLayout found below it. inflate ends in
 * bind, which either returns a binding with every field filled or throws, naming the missing id.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.rewardreef.R;

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvMyTasks;

  @NonNull
  public final SwipeRefreshLayout srlMyTasks;

  private FragmentTasksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvMyTasks, @NonNull SwipeRefreshLayout srlMyTasks) {
    this.rootView = rootView;
    this.main = main;
    this.rvMyTasks = rvMyTasks;
    this.srlMyTasks = srlMyTasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    // attachToParent true with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // main is the root itself, cast rather than looked up, so it needs no null check; a root
      // that is not a LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      // Only these two lookups can fail; if rv_my_tasks is missing, the check for srl_my_tasks
      // never runs and the message names rv_my_tasks.
      id = R.id.rv_my_tasks;
      RecyclerView rvMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTasks == null) {
        break missingId;
      }

      id = R.id.srl_my_tasks;
      SwipeRefreshLayout srlMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (srlMyTasks == null) {
        break missingId;
      }

      return new FragmentTasksBinding((LinearLayout) rootView, main, rvMyTasks, srlMyTasks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
