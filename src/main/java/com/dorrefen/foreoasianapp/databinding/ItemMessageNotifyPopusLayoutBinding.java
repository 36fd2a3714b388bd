/*
 * Binds the single text view of the item_message_notify_popus_layout layout. inflate creates the
 * tree from that layout and passes its root to bind. bind finds text_msg by ID and throws a
 * NullPointerException naming that ID if it is absent. Callers with an already inflated root can
 * call bind directly.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemMessageNotifyPopusLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMsg;

    private ItemMessageNotifyPopusLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textMsg) {
        this.rootView = rootView;
        this.textMsg = textMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNotifyPopusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageNotifyPopusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_notify_popus_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageNotifyPopusLayoutBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block; the ID is checked and reported directly.
        int id = R.id.text_msg;
        TextView textMsg = ViewBindings.findChildViewById(rootView, id);
        if (textMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with a ClassCastException if the root is not a LinearLayout.
        return new ItemMessageNotifyPopusLayoutBinding((LinearLayout) rootView, textMsg);
    }
}
