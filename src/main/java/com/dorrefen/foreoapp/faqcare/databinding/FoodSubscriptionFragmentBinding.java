/*
 * Binds the food_subscription_fragment layout to ten typed child views, several of them custom
 * layout classes from the plan widget package. Both inflate overloads end in bind. bind checks
 * each child in a fixed order and fails with a NullPointerException that names the first missing
 * id. Only a complete set of ten reaches the private constructor, which stores them in final
 * fields once.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionBillingInformationLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.FoodSubscriptionStatusSummaryLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionSummaryLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionTipLayout;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;

public final class FoodSubscriptionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the custom layout class; if the view with this id were some other class, the
     * assignment in bind would throw ClassCastException rather than report a missing view.
     */
    @NonNull
    public final FoodSubscriptionBillingInformationLayout billingLayout;

    @NonNull
    public final TextView billingTitle;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final FoodSubscriptionStatusSummaryLayout statusSummary;

    /**
     * Found by a lookup below the root, so it is a separate ConstraintLayout from rootView and
     * never the root itself.
     */
    @NonNull
    public final ConstraintLayout subscriptionLayout;

    @NonNull
    public final LinearLayout subscriptionScrollLayout;

    /**
     * A NestedScrollView can host only one direct child, so any further scrolling content has to
     * sit inside that one child.
     */
    @NonNull
    public final NestedScrollView subscriptionScrollView;

    @NonNull
    public final SubscriptionSummaryLayout summary;

    @NonNull
    public final SubscriptionTipLayout tip;

    @NonNull
    public final AppResourceToolbar toolbar;

    /**
     * Private, so only bind creates instances, and it does so only after every argument has passed
     * its null check.
     */
    private FoodSubscriptionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FoodSubscriptionBillingInformationLayout billingLayout, @NonNull TextView billingTitle,
            @NonNull Space bottomSpace, @NonNull FoodSubscriptionStatusSummaryLayout statusSummary,
            @NonNull ConstraintLayout subscriptionLayout, @NonNull LinearLayout subscriptionScrollLayout,
            @NonNull NestedScrollView subscriptionScrollView, @NonNull SubscriptionSummaryLayout summary,
            @NonNull SubscriptionTipLayout tip, @NonNull AppResourceToolbar toolbar) {
        this.rootView = rootView;
        this.billingLayout = billingLayout;
        this.billingTitle = billingTitle;
        this.bottomSpace = bottomSpace;
        this.statusSummary = statusSummary;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionScrollLayout = subscriptionScrollLayout;
        this.subscriptionScrollView = subscriptionScrollView;
        this.summary = summary;
        this.tip = tip;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind; the object is the same on every call.
        return rootView;
    }

    @NonNull
    public static FoodSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved and the view
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams here; whether the view is added to it
        // depends on attachToParent.
        View root = inflater.inflate(R.layout.food_subscription_fragment, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodSubscriptionFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        // Successful lookups fall through to the return inside this block, so reaching the code
        // below means a break set id to a missing view.
        missingId: {
            id = R.id.billingLayout;
            // findChildViewById looks only below rootView and returns null for an id it does not
            // find there.
            FoodSubscriptionBillingInformationLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
            if (billingLayout == null) {
                break missingId;
            }

            id = R.id.billingTitle;
            TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
            if (billingTitle == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.statusSummary;
            FoodSubscriptionStatusSummaryLayout statusSummary = ViewBindings.findChildViewById(rootView, id);
            if (statusSummary == null) {
                break missingId;
            }

            id = R.id.subscriptionLayout;
            ConstraintLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionLayout == null) {
                break missingId;
            }

            id = R.id.subscriptionScrollLayout;
            LinearLayout subscriptionScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionScrollLayout == null) {
                break missingId;
            }

            // With a fixed order, if both subscriptionScrollView and tip were missing, only
            // subscriptionScrollView would be named in the exception.
            id = R.id.subscriptionScrollView;
            NestedScrollView subscriptionScrollView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionScrollView == null) {
                break missingId;
            }

            id = R.id.summary;
            SubscriptionSummaryLayout summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tip;
            SubscriptionTipLayout tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppResourceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException after all ten lookups succeed.
            return new FoodSubscriptionFragmentBinding((ConstraintLayout) rootView, billingLayout, billingTitle,
                    bottomSpace, statusSummary, subscriptionLayout, subscriptionScrollLayout, subscriptionScrollView,
                    summary, tip, toolbar);
        }
        // The id is turned into its full resource name, for example one ending in id/summary, so
        // the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
