/*
 * Wraps the activity_mipush layout, whose binding holds only its LinearLayout root and no child
 * views. inflate builds the tree and bind wraps it; there are no id lookups, so no missing-view
 * error can occur.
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

public final class ActivityMipushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityMipushBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMipushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_mipush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMipushBinding bind(@NonNull View rootView) {
        // With no child lookup to dereference rootView, a null would pass the cast; this check
        // throws instead of building a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityMipushBinding((LinearLayout) rootView);
    }
}
