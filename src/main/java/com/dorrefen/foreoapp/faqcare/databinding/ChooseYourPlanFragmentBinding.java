/*
 * Binds the choose_your_plan_fragment layout to typed fields, so callers reach its twenty-one
 * child views without calling findViewById themselves. Both inflate overloads end in bind. bind
 * looks up every required child under the root in a fixed order, and it calls the private
 * constructor only when all of them are found. A missing child stops the process with a
 * NullPointerException that names its id. The resulting object keeps the root ConstraintLayout and
 * each child in final fields, so the views it refers to stay the same for its whole lifetime.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.customview.PlanWelcomeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanPushLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;
import com.dorrefen.foreoasianapp.appresourcelib.customview.FakeStatusBarView;

/**
 * Instances come only from bind, because the constructor is private, so each public field has
 * already been checked to be non-null when a caller sees it.
 */
public final class ChooseYourPlanFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out only through getRoot; unlike the child fields it is
     * private, so callers go through the ViewBinding interface method to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ConstraintLayout buttonGroup;

    @NonNull
    public final TextView buttonHint;

    @NonNull
    public final PlanExclusivePrivilegeLayout exclusive;

    @NonNull
    public final FrameLayout planContainer;

    /**
     * A ConstraintLayout helper that draws nothing itself; setting its visibility applies to the
     * views it references in the layout file.
     */
    @NonNull
    public final Group planGroup;

    @NonNull
    public final ConstraintLayout planHeader;

    /**
     * A ConstraintLayout helper that takes its position from the views it references and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier planHeaderBarrier;

    @NonNull
    public final TextView planHint;

    @NonNull
    public final ImageView planIcon;

    @NonNull
    public final TextView planName;

    @NonNull
    public final PlanPushLayout planPush;

    @NonNull
    public final NestedScrollView planScrollView;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final PlanWelcomeLayout planWelcome;

    @NonNull
    public final SelectedYourPlanLayout selectedPlanLayout;

    @NonNull
    public final TextView selectedPlanTitle;

    @NonNull
    public final FakeStatusBarView statusBar;

    @NonNull
    public final AppResourceToolbar toolbar;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View toolbarBg;

    @NonNull
    public final Space toolbarSpace;

    /**
     * Arguments arrive already null-checked by bind and are stored as given, with no further
     * checks; the parameter order must match the order bind passes them in.
     */
    private ChooseYourPlanFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
            @NonNull ConstraintLayout buttonGroup, @NonNull TextView buttonHint,
            @NonNull PlanExclusivePrivilegeLayout exclusive, @NonNull FrameLayout planContainer,
            @NonNull Group planGroup, @NonNull ConstraintLayout planHeader, @NonNull Barrier planHeaderBarrier,
            @NonNull TextView planHint, @NonNull ImageView planIcon, @NonNull TextView planName,
            @NonNull PlanPushLayout planPush, @NonNull NestedScrollView planScrollView, @NonNull TextView planTitle,
            @NonNull PlanWelcomeLayout planWelcome, @NonNull SelectedYourPlanLayout selectedPlanLayout,
            @NonNull TextView selectedPlanTitle, @NonNull FakeStatusBarView statusBar,
            @NonNull AppResourceToolbar toolbar, @NonNull View toolbarBg, @NonNull Space toolbarSpace) {
        this.rootView = rootView;
        this.button = button;
        this.buttonGroup = buttonGroup;
        this.buttonHint = buttonHint;
        this.exclusive = exclusive;
        this.planContainer = planContainer;
        this.planGroup = planGroup;
        this.planHeader = planHeader;
        this.planHeaderBarrier = planHeaderBarrier;
        this.planHint = planHint;
        this.planIcon = planIcon;
        this.planName = planName;
        this.planPush = planPush;
        this.planScrollView = planScrollView;
        this.planTitle = planTitle;
        this.planWelcome = planWelcome;
        this.selectedPlanLayout = selectedPlanLayout;
        this.selectedPlanTitle = selectedPlanTitle;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.toolbarSpace = toolbarSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, now typed as ConstraintLayout; repeated calls
        // return the same object.
        return rootView;
    }

    @NonNull
    public static ChooseYourPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout attributes on the XML root and leaves
        // the view detached, so the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseYourPlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams that
        // suit the parent without adding the view; attaching is left to the caller's flag below.
        View root = inflater.inflate(R.layout.choose_your_plan_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since a null parent makes addView
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // root already sits inside parent.
        return bind(root);
    }

    @NonNull
    public static ChooseYourPlanFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        // Every path that finds all views ends at the return inside this block, so the code after
        // the block runs only after a break, with id still holding the lookup that failed.
        missingId: {
            id = R.id.button;
            // findChildViewById searches the views below rootView, not rootView itself, and gives
            // null when none has this id.
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.buttonGroup;
            ConstraintLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.buttonHint;
            TextView buttonHint = ViewBindings.findChildViewById(rootView, id);
            if (buttonHint == null) {
                break missingId;
            }

            id = R.id.exclusive;
            PlanExclusivePrivilegeLayout exclusive = ViewBindings.findChildViewById(rootView, id);
            if (exclusive == null) {
                break missingId;
            }

            id = R.id.planContainer;
            FrameLayout planContainer = ViewBindings.findChildViewById(rootView, id);
            if (planContainer == null) {
                break missingId;
            }

            id = R.id.planGroup;
            Group planGroup = ViewBindings.findChildViewById(rootView, id);
            if (planGroup == null) {
                break missingId;
            }

            id = R.id.planHeader;
            ConstraintLayout planHeader = ViewBindings.findChildViewById(rootView, id);
            if (planHeader == null) {
                break missingId;
            }

            id = R.id.planHeaderBarrier;
            Barrier planHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (planHeaderBarrier == null) {
                break missingId;
            }

            id = R.id.planHint;
            TextView planHint = ViewBindings.findChildViewById(rootView, id);
            if (planHint == null) {
                break missingId;
            }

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

            id = R.id.planPush;
            PlanPushLayout planPush = ViewBindings.findChildViewById(rootView, id);
            if (planPush == null) {
                break missingId;
            }

            id = R.id.planScrollView;
            NestedScrollView planScrollView = ViewBindings.findChildViewById(rootView, id);
            if (planScrollView == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both planTitle and toolbar were absent the
            // exception would name only planTitle; a later missing view is reported only once the
            // earlier ones are present.
            id = R.id.planTitle;
            TextView planTitle = ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) {
                break missingId;
            }

            id = R.id.planWelcome;
            PlanWelcomeLayout planWelcome = ViewBindings.findChildViewById(rootView, id);
            if (planWelcome == null) {
                break missingId;
            }

            id = R.id.selectedPlanLayout;
            SelectedYourPlanLayout selectedPlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedPlanLayout == null) {
                break missingId;
            }

            id = R.id.selectedPlanTitle;
            TextView selectedPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectedPlanTitle == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FakeStatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppResourceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarBg;
            View toolbarBg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBg == null) {
                break missingId;
            }

            id = R.id.toolbarSpace;
            Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSpace == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here, after all lookups have succeeded.
            return new ChooseYourPlanFragmentBinding((ConstraintLayout) rootView, button, buttonGroup, buttonHint,
                    exclusive, planContainer, planGroup, planHeader, planHeaderBarrier, planHint, planIcon, planName,
                    planPush, planScrollView, planTitle, planWelcome, selectedPlanLayout, selectedPlanTitle, statusBar,
                    toolbar, toolbarBg, toolbarSpace);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // for example, a missing planHint yields a name ending in id/planHint.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException even though nothing was dereferenced,
        // so code that handles a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
