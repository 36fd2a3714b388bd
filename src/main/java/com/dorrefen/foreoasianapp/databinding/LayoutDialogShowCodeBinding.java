/*
 * Holds typed references to the views of the layout_dialog_show_code layout, whose root is a
 * ConstraintLayout: a LinearLayout, two AppCompatImageView views, a ResizableImageView and an
 * AppCompatTextView. Callers get an instance from inflate, which builds the tree and forwards its
 * root to bind, or they call bind directly on a tree they inflated themselves. bind checks the
 * five children in a fixed order and throws at the first one absent, so an instance exists only
 * when every field is non-null. The root is reachable only through getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

/**
 * @noinspection ALL
 */
public final class LayoutDialogShowCodeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; no public field refers to the root in this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout codeViewTop;

    @NonNull
    public final AppCompatImageView viewImageQrCode;

    @NonNull
    public final AppCompatImageView viewImageUserHead;

    @NonNull
    public final ResizableImageView viewImageUserLevel;

    @NonNull
    public final AppCompatTextView viewTextUserName;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private LayoutDialogShowCodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout codeViewTop,
                                        @NonNull AppCompatImageView viewImageQrCode,
                                        @NonNull AppCompatImageView viewImageUserHead,
                                        @NonNull ResizableImageView viewImageUserLevel,
                                        @NonNull AppCompatTextView viewTextUserName) {
        this.rootView = rootView;
        this.codeViewTop = codeViewTop;
        this.viewImageQrCode = viewImageQrCode;
        this.viewImageUserHead = viewImageUserHead;
        this.viewImageUserLevel = viewImageUserLevel;
        this.viewTextUserName = viewTextUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent, so the root is left detached and without
        // LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogShowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with false lets the root take LayoutParams suited to parent while inflate
        // still returns the root. If attachToParent is true, parent must be non-null, because the
        // root is added to it here.
        View root = inflater.inflate(R.layout.layout_dialog_show_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogShowCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving this block early skips the constructor and reaches the throw, with id naming the
        // lookup that failed.
        missingId:
        {
            id = R.id.code_view_top;
            LinearLayout codeViewTop = ViewBindings.findChildViewById(rootView, id);
            if (codeViewTop == null) {
                break missingId;
            }

            id = R.id.view_image_qr_code;
            AppCompatImageView viewImageQrCode = ViewBindings.findChildViewById(rootView, id);
            if (viewImageQrCode == null) {
                break missingId;
            }

            id = R.id.view_image_user_head;
            AppCompatImageView viewImageUserHead = ViewBindings.findChildViewById(rootView, id);
            if (viewImageUserHead == null) {
                break missingId;
            }

            id = R.id.view_image_user_level;
            ResizableImageView viewImageUserLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewImageUserLevel == null) {
                break missingId;
            }

            id = R.id.viewTextUserName;
            AppCompatTextView viewTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (viewTextUserName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups, so a root of
            // another type throws ClassCastException even though every child was found.
            return new LayoutDialogShowCodeBinding((ConstraintLayout) rootView, codeViewTop, viewImageQrCode,
                    viewImageUserHead, viewImageUserLevel, viewTextUserName);
        }
        // Example: if view_image_user_head is missing, code_view_top and view_image_qr_code were
        // already found, id holds view_image_user_head's id, and the message ends with its
        // resource name in the form package:id/view_image_user_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
