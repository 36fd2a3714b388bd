/*
 * Gives typed access to the views of the layout_dialog_order_history layout: an ImageView, a
 * RecyclerView and a TextView, plus the PercentRelativeLayout root. The inflate methods build the
 * tree from that layout and pass its root to bind, which looks up the three children by id and
 * throws on the first one absent. The root is cast rather than looked up, and it is reachable both
 * through getRoot and through prlContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * @noinspection ALL
 */
public final class LayoutDialogOrderHistoryBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView ivColse;

    /**
     * The same object as the private rootView; bind assigns it by casting the root.
     */
    @NonNull
    public final PercentRelativeLayout prlContainer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvOrderHistoryName;

    private LayoutDialogOrderHistoryBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView ivColse,
                                            @NonNull PercentRelativeLayout prlContainer,
                                            @NonNull RecyclerView recyclerview, @NonNull TextView tvOrderHistoryName) {
        this.rootView = rootView;
        this.ivColse = ivColse;
        this.prlContainer = prlContainer;
        this.recyclerview = recyclerview;
        this.tvOrderHistoryName = tvOrderHistoryName;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no LayoutParams from a parent, which is left to
        // whoever later adds it to a view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is forced to false so that inflate returns the layout's root, not the parent. A
        // caller asking for attachToParent must pass a non-null parent, since the root is then
        // added to it directly.
        View root = inflater.inflate(R.layout.layout_dialog_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogOrderHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any missing child breaks out of this block with id holding that child's id, which skips
        // the constructor call.
        missingId:
        {
            id = R.id.iv_colse;
            ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
            if (ivColse == null) {
                break missingId;
            }

            // A root that is not a PercentRelativeLayout fails here with ClassCastException
            // instead of the missing-view message.
            PercentRelativeLayout prlContainer = (PercentRelativeLayout) rootView;

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_order_history_name;
            TextView tvOrderHistoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderHistoryName == null) {
                break missingId;
            }

            return new LayoutDialogOrderHistoryBinding((PercentRelativeLayout) rootView, ivColse, prlContainer,
                    recyclerview, tvOrderHistoryName);
        }
        // Order matters for the report: if both recyclerview and tv_order_history_name are absent,
        // id still holds recyclerview's id when the block is left, so only that name appears in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
