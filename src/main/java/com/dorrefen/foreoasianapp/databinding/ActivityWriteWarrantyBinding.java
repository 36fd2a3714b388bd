/*
 * Binds the activity_write_warranty layout, a FrameLayout and a nested TopbarBinding under a
 * LinearLayout root. bind checks add_fg and then topBar, and throws with the resource name of the
 * first one missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityWriteWarrantyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout addFg;

    /**
     * Holds the nested TopbarBinding, which bind builds from the view found under the topBar id.
     */
    @NonNull
    public final TopbarBinding topBar;

    private ActivityWriteWarrantyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addFg,
                                         @NonNull TopbarBinding topBar) {
        this.rootView = rootView;
        this.addFg = addFg;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteWarrantyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot is false so that inflate
        // returns the root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_write_warranty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteWarrantyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.add_fg;
            FrameLayout addFg = ViewBindings.findChildViewById(rootView, id);
            if (addFg == null) {
                break missingId;
            }

            id = R.id.topBar;
            // Looked up as a plain View because it is only passed on to TopbarBinding.bind, after
            // the null check.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Created only after both lookups have passed, right before the return, so no later
            // missing view can discard it.
            TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityWriteWarrantyBinding((LinearLayout) rootView, addFg,
                    binding_topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
