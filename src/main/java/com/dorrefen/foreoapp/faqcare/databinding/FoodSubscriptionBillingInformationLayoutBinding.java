/*
 * Binds the food_subscription_billing_information_layout layout to typed fields. bind looks up
 * five required children under the root and throws a NullPointerException naming the first one
 * that is absent. Otherwise it builds the object through the private constructor, and both inflate
 * overloads end in that same bind call.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class FoodSubscriptionBillingInformationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView expireDate;

    /**
     * A ConstraintLayout helper that draws nothing; it only serves as an anchor for the
     * constraints of other views.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The same object as rootView, exposed as a public field, so root and getRoot() can be used
     * interchangeably.
     */
    @NonNull
    public final ConstraintLayout root;

    private FoodSubscriptionBillingInformationLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardIcon, @NonNull TextView cardName, @NonNull TextView cardText,
            @NonNull TextView expireDate, @NonNull Guideline guideline, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.cardName = cardName;
        this.cardText = cardText;
        this.expireDate = expireDate;
        this.guideline = guideline;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodSubscriptionBillingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodSubscriptionBillingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams here; attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.food_subscription_billing_information_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodSubscriptionBillingInformationLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardName;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.cardText;
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            id = R.id.expireDate;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Taken from the root by a cast instead of a lookup, so this step cannot report a
            // missing view; it fails only with a ClassCastException when the root is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new FoodSubscriptionBillingInformationLayoutBinding((ConstraintLayout) rootView, cardIcon, cardName,
                    cardText, expireDate, guideline, root);
        }
        // The failed id becomes a readable resource name in the message; for example, an absent
        // expireDate gives a name ending in id/expireDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
