/*
 * Binds layout_extended_warranty_rv_item, whose ConstraintLayout root carries two
 * ResizableImageView children and a text view. bind treats the root itself as constraintWarranty,
 * then looks up the three children in order and throws with the first missing id. The inflate
 * overloads only create the root and hand it to bind.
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
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutExtendedWarrantyRvItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind assigns the cast root to both. A property set
     * through either reference changes that one view.
     */
    @NonNull
    public final ConstraintLayout constraintWarranty;

    @NonNull
    public final ResizableImageView ivBgExtendedWarranty;

    @NonNull
    public final ResizableImageView ivExtendedWarranty;

    @NonNull
    public final TextView tvExtendedWarranty;

    private LayoutExtendedWarrantyRvItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintWarranty,
            @NonNull ResizableImageView ivBgExtendedWarranty,
            @NonNull ResizableImageView ivExtendedWarranty,
            @NonNull TextView tvExtendedWarranty) {
        this.rootView = rootView;
        this.constraintWarranty = constraintWarranty;
        this.ivBgExtendedWarranty = ivBgExtendedWarranty;
        this.ivExtendedWarranty = ivExtendedWarranty;
        this.tvExtendedWarranty = tvExtendedWarranty;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExtendedWarrantyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExtendedWarrantyRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView below throws
        // NullPointerException. Otherwise the inflated root is returned unattached to bind.
        View root = inflater.inflate(R.layout.layout_extended_warranty_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExtendedWarrantyRvItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException ahead of any missing-child check. No id lookup is made
            // for this view, so it can never be the one reported missing.
            ConstraintLayout constraintWarranty = (ConstraintLayout) rootView;

            id = R.id.iv_bg_extended_warranty;
            ResizableImageView ivBgExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
            if (ivBgExtendedWarranty == null) {
                break missingId;
            }

            id = R.id.iv_extended_warranty;
            ResizableImageView ivExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
            if (ivExtendedWarranty == null) {
                break missingId;
            }

            id = R.id.tv_extended_warranty;
            TextView tvExtendedWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvExtendedWarranty == null) {
                break missingId;
            }

            return new LayoutExtendedWarrantyRvItemBinding((ConstraintLayout) rootView,
                    constraintWarranty, ivBgExtendedWarranty, ivExtendedWarranty,
                    tvExtendedWarranty);
        }
        // Reached only through a break. id then names the first absent view among
        // iv_bg_extended_warranty, iv_extended_warranty and tv_extended_warranty, checked in that
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
