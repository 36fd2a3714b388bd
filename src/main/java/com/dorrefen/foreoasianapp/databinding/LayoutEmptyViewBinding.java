/*
 * Wraps the layout_empty_view layout, whose root is a LinearLayout with no children to look up, so
 * bind never searches by id and only checks and casts the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

/**
 * @noinspection ALL
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root, exposed as a public field alongside getRoot.
     */
    @NonNull
    public final LinearLayout emptyView;

    private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, a null root would pass the cast and reach the
        // constructor; this check stops it first with a NullPointerException whose message is
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here; this class has no
        // missing-view message.
        LinearLayout emptyView = (LinearLayout) rootView;

        return new LayoutEmptyViewBinding((LinearLayout) rootView, emptyView);
    }
}
