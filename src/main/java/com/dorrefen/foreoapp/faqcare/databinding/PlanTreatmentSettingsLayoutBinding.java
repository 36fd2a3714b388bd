/*
 * Binds the plan_treatment_settings_layout resource to typed view references. An inflate overload
 * builds the view tree and hands it to bind. bind looks up the description text, the icon and the
 * settings container by id under the root, then passes them with the root ConstraintLayout to the
 * private constructor. Every public field is final and non-null, because bind throws rather than
 * build an object with a missing view.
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

public final class PlanTreatmentSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planDesc;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final FrameLayout settingsLayout;

  private PlanTreatmentSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planDesc, @NonNull ImageView planIcon, @NonNull FrameLayout settingsLayout) {
    this.rootView = rootView;
    this.planDesc = planDesc;
    this.planIcon = planIcon;
    this.settingsLayout = settingsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTreatmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params and
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanTreatmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout itself;
    // attaching happens by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_treatment_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanTreatmentSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order. For example, if planDesc and planIcon are found but settingsLayout is not, id
    // ends as R.id.settingsLayout.
    missingId: {
      id = R.id.planDesc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      FrameLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PlanTreatmentSettingsLayoutBinding((ConstraintLayout) rootView, planDesc, planIcon,
          settingsLayout);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
