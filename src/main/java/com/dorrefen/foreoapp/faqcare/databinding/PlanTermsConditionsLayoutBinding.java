/*
 * Binds the plan_terms_conditions_layout resource, a ConstraintLayout root with two TextViews,
 * contactUs and termsConditions. inflate builds the tree and passes the root to bind. bind returns
 * a binding only when both ids are found beneath the root, and otherwise throws with the name of
 * the first missing one.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;

public final class PlanTermsConditionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView termsConditions;

  /**
   * The constructor is reachable only from bind, so both TextViews have already been checked as
   * non-null.
   */
  private PlanTermsConditionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactUs, @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanTermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so the call returns this layout's root; adding it to parent, which
    // must then be non-null, happens separately.
    View root = inflater.inflate(R.layout.plan_terms_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanTermsConditionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // contactUs is looked up first, so when both views are absent the exception names contactUs.
    missingId: {
      id = R.id.contactUs;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new PlanTermsConditionsLayoutBinding((ConstraintLayout) rootView, contactUs,
          termsConditions);
    }
    // getResourceName turns the recorded id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
