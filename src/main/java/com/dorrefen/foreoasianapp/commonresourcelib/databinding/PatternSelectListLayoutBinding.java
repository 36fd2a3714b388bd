/*
 * Holds typed references to the views of the pattern_select_list_layout resource, whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, which finds each required child by id
 * and builds the object through the private constructor, so every instance has all five child
 * fields and both root references set. A missing child stops construction with a
 * NullPointerException naming that id's resource; callers then read the public fields or call
 * getRoot.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class PatternSelectListLayoutBinding implements ViewBinding {
    /**
     * The inflated or bound root; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView patternArrow;

    @NonNull
    public final ImageView patternIcon;

    @NonNull
    public final ConstraintLayout patternSelectLayout;

    @NonNull
    public final TextView patternTitle;

    /**
     * Same object as rootView: bind casts the root once and passes it for both parameters, so it
     * is not a separate child view.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private PatternSelectListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
            @NonNull ImageView patternArrow, @NonNull ImageView patternIcon,
            @NonNull ConstraintLayout patternSelectLayout, @NonNull TextView patternTitle,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.name = name;
        this.patternArrow = patternArrow;
        this.patternIcon = patternIcon;
        this.patternSelectLayout = patternSelectLayout;
        this.patternTitle = patternTitle;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatternSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the returned root stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still giving false lets the inflater use the parent's layout params
        // without attaching, so bind always receives the layout's own root rather than the parent.
        // When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.pattern_select_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatternSelectListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up, so a break leaves id holding the first
        // view that was not found, in the order name, patternArrow, patternIcon,
        // patternSelectLayout, patternTitle.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.patternArrow;
            ImageView patternArrow = ViewBindings.findChildViewById(rootView, id);
            if (patternArrow == null) {
                break missingId;
            }

            id = R.id.patternIcon;
            ImageView patternIcon = ViewBindings.findChildViewById(rootView, id);
            if (patternIcon == null) {
                break missingId;
            }

            id = R.id.patternSelectLayout;
            ConstraintLayout patternSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (patternSelectLayout == null) {
                break missingId;
            }

            id = R.id.patternTitle;
            TextView patternTitle = ViewBindings.findChildViewById(rootView, id);
            if (patternTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout; this happens only
            // after all five children were found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new PatternSelectListLayoutBinding((ConstraintLayout) rootView, name, patternArrow, patternIcon, patternSelectLayout, patternTitle, root);
        }
        // Turns the failed id into its full resource name in package:type/entry form, for example
        // ending in id/patternIcon when that view is absent, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
