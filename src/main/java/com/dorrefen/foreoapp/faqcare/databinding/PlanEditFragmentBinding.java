/*
 * Binds the plan_edit_fragment layout. Its ConstraintLayout root holds a toolbar, a text button, a
 * selected-plan description and layout, the cancel and exclusive custom layouts, a FrameLayout
 * named planContainer and a constraint Group. The inflate methods create the tree and delegate to
 * bind. bind resolves the eight ids in a fixed order and stops at the first one that is absent, so
 * a returned binding has every field set. The root stays private and is reached only through
 * getRoot.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SelectedYourPlanLayout;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.SubscriptionCancelLayout;
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar;

public final class PlanEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final SubscriptionCancelLayout cancel;

  @NonNull
  public final PlanExclusivePrivilegeLayout exclusive;

  @NonNull
  public final FrameLayout planContainer;

  /**
   * planGroup is a ConstraintLayout helper whose visibility is applied to the views it references,
   * so changing it can show or hide several children at once.
   */
  @NonNull
  public final Group planGroup;

  @NonNull
  public final TextView selectedPlanDesc;

  @NonNull
  public final SelectedYourPlanLayout selectedPlanLayout;

  @NonNull
  public final AppResourceToolbar toolbar;

  /**
   * The constructor only stores what bind found; it does no lookups of its own, so it relies on
   * bind having checked every view.
   */
  private PlanEditFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull SubscriptionCancelLayout cancel, @NonNull PlanExclusivePrivilegeLayout exclusive,
      @NonNull FrameLayout planContainer, @NonNull Group planGroup,
      @NonNull TextView selectedPlanDesc, @NonNull SelectedYourPlanLayout selectedPlanLayout,
      @NonNull AppResourceToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.cancel = cancel;
    this.exclusive = exclusive;
    this.planContainer = planContainer;
    this.planGroup = planGroup;
    this.selectedPlanDesc = selectedPlanDesc;
    this.selectedPlanLayout = selectedPlanLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form supplies no parent, so the root is left unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, so the call returns the layout root rather
    // than parent, and bind always receives the plan_edit_fragment root; attaching, if asked for,
    // is done by hand next.
    View root = inflater.inflate(R.layout.plan_edit_fragment, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the null test, so when a break leaves the block, id
    // still names the view that was missing. For example, if button and cancel resolve but
    // exclusive does not, id holds R.id.exclusive and the error names that resource.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel;
      SubscriptionCancelLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.selectedPlanDesc;
      TextView selectedPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanDesc == null) {
        break missingId;
      }

      id = R.id.selectedPlanLayout;
      SelectedYourPlanLayout selectedPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppResourceToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eight children exist.
      return new PlanEditFragmentBinding((ConstraintLayout) rootView, button, cancel, exclusive,
          planContainer, planGroup, selectedPlanDesc, selectedPlanLayout, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the integer id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
