/*
 * Binds the plan_introduction_fragment layout. Under a ConstraintLayout root it holds a
 * CollapsingToolbarLayout, description and example texts, the exclusive layout, a FrameLayout
 * named planContainer, a plan icon, a FaqCareNestedScrollView and a close image. Callers use
 * inflate, which builds the tree and forwards the root to bind, or they call bind on a root they
 * already hold. bind looks up all eight ids and builds the object only if none is missing;
 * otherwise it throws. After that, callers read the views from the final fields without searching
 * the tree again.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanExclusivePrivilegeLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PlanIntroductionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final PlanExclusivePrivilegeLayout exclusive;

  @NonNull
  public final FrameLayout planContainer;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final FaqCareNestedScrollView planScrollView;

  @NonNull
  public final ImageView toolbarClose;

  /**
   * Instances come only from bind, so each argument has already been checked as non-null.
   */
  private PlanIntroductionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView description,
      @NonNull TextView exampleText, @NonNull PlanExclusivePrivilegeLayout exclusive,
      @NonNull FrameLayout planContainer, @NonNull ImageView planIcon,
      @NonNull FaqCareNestedScrollView planScrollView, @NonNull ImageView toolbarClose) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.description = description;
    this.exampleText = exampleText;
    this.exclusive = exclusive;
    this.planContainer = planContainer;
    this.planIcon = planIcon;
    this.planScrollView = planScrollView;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout attributes have no container to be applied
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so that it returns the layout root; if it attached, it would
    // return parent instead and the cast in bind could fail.
    View root = inflater.inflate(R.layout.plan_introduction_fragment, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; it is skipped when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanIntroductionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing view. Lookups run in field order,
    // collapsingToolbarLayout first and toolbarClose last. Only the first absent id is reported,
    // so a layout missing both description and planIcon reports description.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      // ViewBindings.findChildViewById looks below rootView rather than at rootView itself, so the
      // root's own id is never matched here.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.exampleText;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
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

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planScrollView;
      FaqCareNestedScrollView planScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planScrollView == null) {
        break missingId;
      }

      id = R.id.toolbarClose;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      // The cast assumes the plan_introduction_fragment root is a ConstraintLayout; a bind call
      // with another kind of root throws ClassCastException even after every lookup succeeded.
      return new PlanIntroductionFragmentBinding((ConstraintLayout) rootView,
          collapsingToolbarLayout, description, exampleText, exclusive, planContainer, planIcon,
          planScrollView, toolbarClose);
    }
    // Reached only after a break, with id set to the missing view's id. The resulting message
    // reads "Missing required view with ID: " followed by a name such as package:id/exampleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
