/*
 * Binds the subscription_fragment resource, the largest layout here, to nineteen typed child
 * references plus the root ConstraintLayout. Several fields are app-specific view classes, so the
 * ids they use must be those classes in the layout XML. inflate creates the tree and passes it to
 * bind. bind walks the ids in a fixed order and either builds the binding or throws naming the
 * first missing id. Nothing is shared between instances; each binding holds references into
 * exactly one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.customview.RotateArrowView;
import com.dorrefen.foreoapp.faqcare.customview.ShadowLinearLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionBillingInformationLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionHistoryLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionStatusSummaryLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionSummaryLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionTipLayout;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;

public final class SubscriptionFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an app-specific layout class; the view with id billingLayout must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SubscriptionBillingInformationLayout billingLayout;

  @NonNull
  public final Space bottomSpace;

  /**
   * A CoordinatorLayout nested under the ConstraintLayout root, separate from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * exclusive and subscriptionExclusive share the type PlanExclusivePrivilegeLayout but come from
   * two different ids, so each refers to its own view instance.
   */
  @NonNull
  public final PlanExclusivePrivilegeLayout exclusive;

  @NonNull
  public final SubscriptionHistoryLayout history;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView planBar;

  /**
   * A NestedScrollView found by the id planBottomSheet; this binding only stores the reference and
   * attaches no behaviour to it.
   */
  @NonNull
  public final NestedScrollView planBottomSheet;

  @NonNull
  public final FrameLayout planContainer;

  /**
   * A second ConstraintLayout inside the tree, found by id planScrollContent; distinct from both
   * rootView and coordinator.
   */
  @NonNull
  public final ConstraintLayout planScrollContent;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final RotateArrowView rotateArrowView;

  @NonNull
  public final SubscriptionStatusSummaryLayout statusSummary;

  @NonNull
  public final PlanExclusivePrivilegeLayout subscriptionExclusive;

  /**
   * Stored as ShadowLinearLayout, so the layout must declare that class for the id
   * subscriptionScrollLayout.
   */
  @NonNull
  public final ShadowLinearLayout subscriptionScrollLayout;

  @NonNull
  public final SubscriptionSummaryLayout summary;

  @NonNull
  public final SubscriptionTipLayout tip;

  @NonNull
  public final AppResourceToolbar toolbar;

  /**
   * Bound as a plain View, so any View subclass with the id touchOutside satisfies bind.
   */
  @NonNull
  public final View touchOutside;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private SubscriptionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionBillingInformationLayout billingLayout, @NonNull Space bottomSpace,
      @NonNull CoordinatorLayout coordinator, @NonNull PlanExclusivePrivilegeLayout exclusive,
      @NonNull SubscriptionHistoryLayout history, @NonNull TextView historyTitle,
      @NonNull ImageView planBar, @NonNull NestedScrollView planBottomSheet,
      @NonNull FrameLayout planContainer, @NonNull ConstraintLayout planScrollContent,
      @NonNull TextView planTitle, @NonNull RotateArrowView rotateArrowView,
      @NonNull SubscriptionStatusSummaryLayout statusSummary,
      @NonNull PlanExclusivePrivilegeLayout subscriptionExclusive,
      @NonNull ShadowLinearLayout subscriptionScrollLayout,
      @NonNull SubscriptionSummaryLayout summary, @NonNull SubscriptionTipLayout tip,
      @NonNull AppResourceToolbar toolbar, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.billingLayout = billingLayout;
    this.bottomSpace = bottomSpace;
    this.coordinator = coordinator;
    this.exclusive = exclusive;
    this.history = history;
    this.historyTitle = historyTitle;
    this.planBar = planBar;
    this.planBottomSheet = planBottomSheet;
    this.planContainer = planContainer;
    this.planScrollContent = planScrollContent;
    this.planTitle = planTitle;
    this.rotateArrowView = rotateArrowView;
    this.statusSummary = statusSummary;
    this.subscriptionExclusive = subscriptionExclusive;
    this.subscriptionScrollLayout = subscriptionScrollLayout;
    this.summary = summary;
    this.tip = tip;
    this.toolbar = toolbar;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller, such as a fragment
    // returning getRoot() from its view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own top view; when
    // attachToParent is true it is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by field name, from billingLayout to touchOutside, and each sets
    // id first. For example, if every view exists except planTitle and toolbar, the block breaks
    // at planTitle with id equal to R.id.planTitle, and rotateArrowView onward are never searched.
    missingId: {
      id = R.id.billingLayout;
      // The cast to the custom class happens on assignment, so a view of another type with this id
      // throws ClassCastException instead of counting as missing.
      SubscriptionBillingInformationLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.exclusive;
      // Same type as subscriptionExclusive further down, but looked up by a different id, so the
      // two never resolve to the same view unless the layout reuses ids.
      PlanExclusivePrivilegeLayout exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.history;
      SubscriptionHistoryLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.planBar;
      ImageView planBar = ViewBindings.findChildViewById(rootView, id);
      if (planBar == null) {
        break missingId;
      }

      id = R.id.planBottomSheet;
      // The layout must declare a NestedScrollView, or a subclass of it, with this id for the
      // assignment to succeed.
      NestedScrollView planBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (planBottomSheet == null) {
        break missingId;
      }

      id = R.id.planContainer;
      FrameLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.planScrollContent;
      ConstraintLayout planScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (planScrollContent == null) {
        break missingId;
      }

      id = R.id.planTitle;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.rotateArrowView;
      // RotateArrowView is an app view type; only its presence and class are checked here.
      RotateArrowView rotateArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rotateArrowView == null) {
        break missingId;
      }

      id = R.id.statusSummary;
      SubscriptionStatusSummaryLayout statusSummary = ViewBindings.findChildViewById(rootView, id);
      if (statusSummary == null) {
        break missingId;
      }

      id = R.id.subscriptionExclusive;
      PlanExclusivePrivilegeLayout subscriptionExclusive = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExclusive == null) {
        break missingId;
      }

      id = R.id.subscriptionScrollLayout;
      // A view under this id that is not a ShadowLinearLayout fails with ClassCastException.
      ShadowLinearLayout subscriptionScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionScrollLayout == null) {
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
      // The toolbar type comes from a separate app resource library package; the layout must use
      // that class for this id.
      AppResourceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      // Any View type passes this check; only a missing id causes a break.
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast additionally requires the
      // layout's top element to be a ConstraintLayout.
      return new SubscriptionFragmentBinding((ConstraintLayout) rootView, billingLayout,
          bottomSpace, coordinator, exclusive, history, historyTitle, planBar, planBottomSheet,
          planContainer, planScrollContent, planTitle, rotateArrowView, statusSummary,
          subscriptionExclusive, subscriptionScrollLayout, summary, tip, toolbar, touchOutside);
    }
    // Runs only after a break and names the first id, in lookup order, that was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
