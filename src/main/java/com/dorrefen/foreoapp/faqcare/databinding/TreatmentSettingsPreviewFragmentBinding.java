/*
 * Inflates or wraps the treatment settings preview layout, whose root is itself a
 * PlanTreatmentSettingsLayout, and exposes it through ViewBinding. Both inflate overloads end in
 * bind, which casts the root and stores that same object as both rootView and treatmentSettings.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanTreatmentSettingsLayout;

public final class TreatmentSettingsPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final PlanTreatmentSettingsLayout rootView;

  @NonNull
  public final PlanTreatmentSettingsLayout treatmentSettings;

  private TreatmentSettingsPreviewFragmentBinding(@NonNull PlanTreatmentSettingsLayout rootView,
      @NonNull PlanTreatmentSettingsLayout treatmentSettings) {
    this.rootView = rootView;
    this.treatmentSettings = treatmentSettings;
  }

  @Override
  @NonNull
  public PlanTreatmentSettingsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreatmentSettingsPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreatmentSettingsPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while
    // parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.treatment_settings_preview_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreatmentSettingsPreviewFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root itself is cast, so a root of any other type throws
    // ClassCastException here.
    PlanTreatmentSettingsLayout treatmentSettings = (PlanTreatmentSettingsLayout) rootView;

    return new TreatmentSettingsPreviewFragmentBinding((PlanTreatmentSettingsLayout) rootView,
        treatmentSettings);
  }
}
