/*
 * Binds the selected_your_plan_layout resource to two containers, a FrameLayout with id flagGroup
 * and a LinearLayout with id planGroup, under a ConstraintLayout root. inflate builds the tree and
 * calls bind, and bind returns a binding only when both ids are found; otherwise it throws naming
 * the missing one.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class SelectedYourPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flagGroup;

  @NonNull
  public final LinearLayout planGroup;

  private SelectedYourPlanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flagGroup, @NonNull LinearLayout planGroup) {
    this.rootView = rootView;
    this.flagGroup = flagGroup;
    this.planGroup = planGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedYourPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedYourPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own top view; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.selected_your_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedYourPlanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // flagGroup is checked before planGroup. If both are missing, id still holds R.id.flagGroup
    // when the block is left, so only that name is reported.
    missingId: {
      id = R.id.flagGroup;
      FrameLayout flagGroup = ViewBindings.findChildViewById(rootView, id);
      if (flagGroup == null) {
        break missingId;
      }

      id = R.id.planGroup;
      LinearLayout planGroup = ViewBindings.findChildViewById(rootView, id);
      if (planGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout's top element must be one or a
      // ClassCastException is thrown.
      return new SelectedYourPlanLayoutBinding((ConstraintLayout) rootView, flagGroup, planGroup);
    }
    // Converts the numeric id left by the failed step into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
