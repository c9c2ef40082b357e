/*
 * Holds typed references to the views of the activity_browser layout: a root ConstraintLayout, a
 * top container, a back ImageView, a title TextView and a WebView. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up each child by id and throws if one is
 * absent, so a constructed binding has every field non-null. The fields are final, set once in the
 * private constructor, and bind is the only caller of that constructor.
 */
package com.app.rewardreef.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.rewardreef.R;

public final class ActivityBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given so its LayoutParams can be built from the root's layout attributes,
        // but attachToRoot is false and attaching happens by hand below; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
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

    private ActivityBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
            @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityBrowserBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the constructor call. id keeps the
        // last id tried, so the error names the first missing view: if cl_top is found but iv_back
        // is not, the message ends in id/iv_back.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ActivityBrowserBinding((ConstraintLayout) rootView, clTop, ivBack, tvTitle, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
