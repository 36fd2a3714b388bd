/*
 * Binds the activity_member_use_record layout: a top bar, a SmartRefreshLayout, a MyRecyclerView,
 * and two included views for the empty and error states. inflate builds the tree and calls bind.
 * bind looks up five children in a fixed order, wraps the three included ones in their own binding
 * classes, and passes them all to the private constructor. A missing id stops the lookups and
 * throws with that id's resource name.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMemberUseRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding, built by EmptyViewMemberUseRecordBinding.bind from the view with
     * id layout_empty, so that view's children are reached through this object and not through a
     * plain View.
     */
    @NonNull
    public final EmptyViewMemberUseRecordBinding layoutEmpty;

    /**
     * This is a nested binding built by EmptyViewErrorBinding.bind from the view with id
     * layout_error.
     */
    @NonNull
    public final EmptyViewErrorBinding layoutError;

    @NonNull
    public final MyRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TopbarBinding topBar;

    private ActivityMemberUseRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyViewMemberUseRecordBinding layoutEmpty,
            @NonNull EmptyViewErrorBinding layoutError, @NonNull MyRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TopbarBinding topBar) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberUseRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it before bind runs.
        View root = inflater.inflate(R.layout.activity_member_use_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberUseRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps past the return to the throw below, and id names the view that was not
        // found. The order is layout_empty, layout_error, recyclerView, refreshLayout, topBar.
        missingId: {
            id = R.id.layout_empty;
            View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The nested binding is built right after its view is found, before layout_error and
            // the later ids are checked.
            EmptyViewMemberUseRecordBinding binding_layoutEmpty = EmptyViewMemberUseRecordBinding.bind(layoutEmpty);

            id = R.id.layout_error;
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            EmptyViewErrorBinding binding_layoutError = EmptyViewErrorBinding.bind(layoutError);

            id = R.id.recyclerView;
            // Assigning the generic result casts it, so a non-MyRecyclerView view under this id
            // throws ClassCastException instead of taking the missing-id path.
            MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.topBar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMemberUseRecordBinding((ConstraintLayout) rootView,
                    binding_layoutEmpty, binding_layoutError, recyclerView, refreshLayout,
                    binding_topBar);
        }
        // For example, if layout_empty, layout_error and recyclerView are found but refreshLayout
        // is not, id holds R.id.refreshLayout and the message ends with
        // "<package>:id/refreshLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
