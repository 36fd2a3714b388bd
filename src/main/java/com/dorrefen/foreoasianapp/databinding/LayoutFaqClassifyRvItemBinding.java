/*
 * Wraps layout_faq_classify_rv_item, whose ConstraintLayout root must contain a single required
 * CommonResizableImageView under iv_classify. inflate creates the root, and bind resolves that one
 * child or throws an exception naming its id.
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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.CommonResizableImageView;

public final class LayoutFaqClassifyRvItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child reference. bind never builds a binding without it, so callers can use it
     * without a null check.
     */
    @NonNull
    public final CommonResizableImageView ivClassify;

    private LayoutFaqClassifyRvItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonResizableImageView ivClassify) {
        this.rootView = rootView;
        this.ivClassify = ivClassify;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFaqClassifyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFaqClassifyRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached by the inflater, so the returned view is
        // the item root that bind expects. The optional addView needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_faq_classify_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFaqClassifyRvItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported in the exception below.
        int id;
        // With a single lookup, a failure here always reports iv_classify.
        missingId: {
            id = R.id.iv_classify;
            CommonResizableImageView ivClassify = ViewBindings.findChildViewById(rootView, id);
            if (ivClassify == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the child was found, so a wrong root
            // type shows up as ClassCastException here.
            return new LayoutFaqClassifyRvItemBinding((ConstraintLayout) rootView, ivClassify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
