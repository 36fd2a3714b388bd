/*
 * Binds the activity_membership_agreement layout, exposing its top bar as a nested TopbarBinding
 * and a TextView named tvContent. inflate builds the tree and calls bind, which checks topBar
 * first and then tv_content, and creates the binding only when both exist.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivityMembershipAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with id topBar, wrapped by TopbarBinding.bind so that its children are reached
     * through that binding.
     */
    @NonNull
    public final TopbarBinding topBar;

    @NonNull
    public final TextView tvContent;

    private ActivityMembershipAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull TopbarBinding topBar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMembershipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMembershipAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_membership_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMembershipAgreementBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With only two lookups, the id reported at the throw is topBar's when the top bar is
        // absent; otherwise it is tv_content's.
        missingId: {
            id = R.id.topBar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMembershipAgreementBinding((ConstraintLayout) rootView,
                    binding_topBar, tvContent);
        }
        // For example, a layout with a top bar but no tv_content gives a message ending in
        // "<package>:id/tv_content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
