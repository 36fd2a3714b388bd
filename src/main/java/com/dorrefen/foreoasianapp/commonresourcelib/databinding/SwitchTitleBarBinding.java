/*
 * Binds the switch_title_bar layout: inflate creates the view tree from that resource and hands
 * its root to bind, which looks up the icon, the switch button and the title by id and wraps them
 * together with the root. The root must be a ConstraintLayout and all three children must exist,
 * or bind throws instead of returning a partial binding.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class SwitchTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageButton switchView;

    @NonNull
    public final TextView titleView;

    /**
     * Private; only bind calls it, after all three lookups succeed.
     */
    private SwitchTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull ImageButton switchView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.switchView = switchView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's own root; when
        // attachToParent is true it is added to parent here, and parent then must not be null.
        View root = inflater.inflate(R.layout.switch_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that leaving the block early reports the missing
        // view; lookups run iconView, switchView, titleView, and the first absent one is the one
        // named in the exception.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.switchView;
            ImageButton switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is a view of another type.
            return new SwitchTitleBarBinding((ConstraintLayout) rootView, iconView, switchView,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
