/*
 * Binds the item_mini3_base layout, a ScrollView root holding one ResizableImageView. inflate
 * builds the tree from the layout and hands the root to bind. bind finds xin_content by ID and
 * wraps both views in the binding, throwing a NullPointerException that names the ID when
 * xin_content is absent.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class ItemMini3BaseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ResizableImageView xinContent;

    private ItemMini3BaseBinding(@NonNull ScrollView rootView,
            @NonNull ResizableImageView xinContent) {
        this.rootView = rootView;
        this.xinContent = xinContent;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMini3BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMini3BaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params; addView
        // below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mini3_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMini3BaseBinding bind(@NonNull View rootView) {
        int id = R.id.xin_content;
        ResizableImageView xinContent = ViewBindings.findChildViewById(rootView, id);
        if (xinContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ScrollView or this cast throws a ClassCastException.
        return new ItemMini3BaseBinding((ScrollView) rootView, xinContent);
    }
}
