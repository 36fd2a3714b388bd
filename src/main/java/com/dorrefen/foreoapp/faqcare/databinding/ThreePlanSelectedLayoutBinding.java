/*
 * Binds the three_plan_selected_layout layout to four typed child views: an ImageView and three
 * TextViews. The inflate overloads end in bind, which throws a NullPointerException naming the
 * first child it cannot find. Otherwise bind builds the object through the private constructor.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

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

import com.dorrefen.foreoapp.faqcare.R;

public final class ThreePlanSelectedLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView planIcon;

    @NonNull
    public final TextView planName;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView priceUnit;

    /**
     * Reached only from bind, after each of the four views has been checked to be non-null.
     */
    private ThreePlanSelectedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView planIcon,
            @NonNull TextView planName, @NonNull TextView price, @NonNull TextView priceUnit) {
        this.rootView = rootView;
        this.planIcon = planIcon;
        this.planName = planName;
        this.price = price;
        this.priceUnit = priceUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreePlanSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and its layout attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreePlanSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams; attaching is left to the
        // flag below.
        View root = inflater.inflate(R.layout.three_plan_selected_layout, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreePlanSelectedLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.planIcon;
            ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
            if (planIcon == null) {
                break missingId;
            }

            id = R.id.planName;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }

            // Lookups run in this order, so if both price and priceUnit were missing, only price
            // would be named.
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.priceUnit;
            TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ThreePlanSelectedLayoutBinding((ConstraintLayout) rootView, planIcon, planName, price,
                    priceUnit);
        }
        // The failing id is turned into its resource name, for example one ending in id/priceUnit,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
