/*
 * Holds typed references to the three text views of the item_merchandise_child_btn layout. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * each text view by ID and builds the binding through the private constructor, and it can also be
 * called on a root inflated elsewhere.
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

public final class ItemMerchandiseChildBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMerchandiseButton;

    @NonNull
    public final TextView tvMerchandiseButton2;

    @NonNull
    public final TextView tvMerchandiseButton3;

    private ItemMerchandiseChildBtnBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMerchandiseButton, @NonNull TextView tvMerchandiseButton2,
            @NonNull TextView tvMerchandiseButton3) {
        this.rootView = rootView;
        this.tvMerchandiseButton = tvMerchandiseButton;
        this.tvMerchandiseButton2 = tvMerchandiseButton2;
        this.tvMerchandiseButton3 = tvMerchandiseButton3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchandiseChildBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchandiseChildBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the root; attaching is done below with addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_merchandise_child_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchandiseChildBtnBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The three lookups run in button, button2, button3 order, and id keeps the last ID tried.
        // A break therefore leaves it naming the first missing view, for example
        // R.id.tv_merchandise_button2 if only the first button exists.
        missingId: {
            id = R.id.tv_merchandise_button;
            TextView tvMerchandiseButton = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseButton == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_button2;
            TextView tvMerchandiseButton2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseButton2 == null) {
                break missingId;
            }

            id = R.id.tv_merchandise_button3;
            TextView tvMerchandiseButton3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchandiseButton3 == null) {
                break missingId;
            }

            // Casting the root fails with a ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ItemMerchandiseChildBtnBinding((LinearLayout) rootView, tvMerchandiseButton,
                    tvMerchandiseButton2, tvMerchandiseButton3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
