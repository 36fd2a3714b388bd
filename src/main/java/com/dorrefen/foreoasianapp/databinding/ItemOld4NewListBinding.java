/*
 * Holds typed references to the views of the item_old_4_new_list layout: a check box and three
 * text views under a ConstraintLayout root. inflate creates the tree from that layout and
 * delegates to bind. bind looks up the four children by ID in a fixed order and builds the
 * binding, or throws a NullPointerException naming the first ID that was not found.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemOld4NewListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbOldProduct;

    @NonNull
    public final TextView tvBuyDate;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSN;

    private ItemOld4NewListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbOldProduct, @NonNull TextView tvBuyDate,
            @NonNull TextView tvProductName, @NonNull TextView tvSN) {
        this.rootView = rootView;
        this.cbOldProduct = cbOldProduct;
        this.tvBuyDate = tvBuyDate;
        this.tvProductName = tvProductName;
        this.tvSN = tvSN;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOld4NewListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOld4NewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_old_4_new_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOld4NewListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so if cb_old_product and tv_buy_date exist but
        // tv_product_name does not, the break leaves id at R.id.tv_product_name for the message.
        missingId: {
            id = R.id.cb_old_product;
            CheckBox cbOldProduct = ViewBindings.findChildViewById(rootView, id);
            if (cbOldProduct == null) {
                break missingId;
            }

            id = R.id.tv_buy_date;
            TextView tvBuyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyDate == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_SN;
            TextView tvSN = ViewBindings.findChildViewById(rootView, id);
            if (tvSN == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with a ClassCastException once
            // all four lookups have passed.
            return new ItemOld4NewListBinding((ConstraintLayout) rootView, cbOldProduct, tvBuyDate,
                    tvProductName, tvSN);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
