/*
 * Binds the activity_modify_name layout: an ImageView named cancel and an EditText named etName
 * under a LinearLayout root. inflate builds the tree and calls bind. bind looks up cancel first
 * and then et_name, and throws with the first missing id's resource name if either is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityModifyNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final EditText etName;

    private ActivityModifyNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
            @NonNull EditText etName) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.etName = etName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_modify_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyNameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the throw below. id keeps the value of the lookup
        // that failed: R.id.cancel if cancel is absent, otherwise R.id.et_name.
        missingId: {
            id = R.id.cancel;
            // Assigning the generic result casts it, so a view under this id that is not an
            // ImageView throws ClassCastException instead of being reported as missing.
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityModifyNameBinding((LinearLayout) rootView, cancel, etName);
        }
        // For example, a layout that has cancel but no et_name yields a message ending in
        // "<package>:id/et_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
