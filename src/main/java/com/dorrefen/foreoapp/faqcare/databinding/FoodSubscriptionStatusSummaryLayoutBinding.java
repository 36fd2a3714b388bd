/*
 * Binds the food_subscription_status_summary_layout layout to four typed child views. The inflate
 * overloads end in bind, which looks up each child in order and throws a NullPointerException
 * naming the first absent id. When all four are present, bind builds the object through the
 * private constructor with the root cast to ConstraintLayout.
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

public final class FoodSubscriptionStatusSummaryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subscriptionDescView;

    @NonNull
    public final ImageView subscriptionIconView;

    @NonNull
    public final TextView subscriptionNameView;

    @NonNull
    public final TextView subscriptionStatusView;

    /**
     * Only bind reaches this constructor, so all four view arguments have been null-checked before
     * they are stored.
     */
    private FoodSubscriptionStatusSummaryLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subscriptionDescView, @NonNull ImageView subscriptionIconView,
            @NonNull TextView subscriptionNameView, @NonNull TextView subscriptionStatusView) {
        this.rootView = rootView;
        this.subscriptionDescView = subscriptionDescView;
        this.subscriptionIconView = subscriptionIconView;
        this.subscriptionNameView = subscriptionNameView;
        this.subscriptionStatusView = subscriptionStatusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodSubscriptionStatusSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are ignored and the returned view is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodSubscriptionStatusSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the LayoutParams; a true attachToParent
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.food_subscription_status_summary_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodSubscriptionStatusSummaryLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.subscriptionDescView;
            // Searches below rootView only; it gives null when this id is absent, which triggers
            // the break.
            TextView subscriptionDescView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDescView == null) {
                break missingId;
            }

            id = R.id.subscriptionIconView;
            ImageView subscriptionIconView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionIconView == null) {
                break missingId;
            }

            id = R.id.subscriptionNameView;
            TextView subscriptionNameView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionNameView == null) {
                break missingId;
            }

            // Checked last, so if this view and subscriptionDescView were both missing, the
            // exception would name subscriptionDescView.
            id = R.id.subscriptionStatusView;
            TextView subscriptionStatusView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionStatusView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException once all
            // lookups have passed.
            return new FoodSubscriptionStatusSummaryLayoutBinding((ConstraintLayout) rootView, subscriptionDescView,
                    subscriptionIconView, subscriptionNameView, subscriptionStatusView);
        }
        // The int id becomes a full resource name for the message, for example one ending in
        // id/subscriptionStatusView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
