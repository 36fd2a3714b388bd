/*
 * Holds typed references to the views of the terms and conditions dialog layout: an
 * AppCompatImageView, six TextViews and a PlanUsageConditionsListLayout under a ConstraintLayout
 * root. The two inflate methods end in bind, which looks the eight views up by id in field order.
 * It builds the holder only if all of them are found, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.dorrefen.foreoapp.faqcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoapp.faqcare.R;
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanUsageConditionsListLayout;

public final class SubscriptionTermsConditionsDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView copyCouponCode;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as PlanUsageConditionsListLayout, so the termsConditions view in the layout must be that
   * class or a subclass; a view of another class fails with ClassCastException where bind assigns
   * the lookup result.
   */
  @NonNull
  public final PlanUsageConditionsListLayout termsConditions;

  @NonNull
  public final TextView titleText;

  private SubscriptionTermsConditionsDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView copyCouponCode,
      @NonNull TextView couponCode, @NonNull TextView couponCodeText, @NonNull TextView gotItButton,
      @NonNull TextView subtitleText, @NonNull PlanUsageConditionsListLayout termsConditions,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyCouponCode = copyCouponCode;
    this.couponCode = couponCode;
    this.couponCodeText = couponCodeText;
    this.gotItButton = gotItButton;
    this.subtitleText = subtitleText;
    this.termsConditions = termsConditions;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTermsConditionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTermsConditionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's root and not the parent; when
    // asked, the root is added to the parent in a separate step, which throws if parent is null.
    View root = inflater.inflate(R.layout.subscription_terms_conditions_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTermsConditionsDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If copyCouponCode is absent, closeButton is found, id becomes R.id.copyCouponCode, the break
    // leaves it there and the message names copyCouponCode; the remaining six views are not
    // searched.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyCouponCode;
      TextView copyCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCouponCode == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCodeText;
      TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      PlanUsageConditionsListLayout termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubscriptionTermsConditionsDialogFragmentBinding((ConstraintLayout) rootView,
          closeButton, copyCouponCode, couponCode, couponCodeText, gotItButton, subtitleText,
          termsConditions, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
