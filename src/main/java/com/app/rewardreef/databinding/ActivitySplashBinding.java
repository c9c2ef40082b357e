/*
 * Binds the activity_splash layout, whose only exposed view is its root ConstraintLayout, returned
 * by getRoot and held again as main. inflate creates the layout and passes the root to bind, which
 * does no child lookups.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would dereference rootView, and casting null
        // succeeds, so this check is what stops a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivitySplashBinding((ConstraintLayout) rootView, main);
    }
}
