/*
 * Holds typed references to the views of the global_ufo_bottom_sheet layout, so callers do not
 * repeat id lookups. Callers get an instance through inflate, which builds the view tree and
 * passes it to bind, or by calling bind directly on a tree that is already inflated. bind looks up
 * each required child by id in a fixed order and fails on the first one that is absent. The
 * finished object never changes, and every field points into the single view tree that getRoot
 * returns.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView;

public final class GlobalUfoBottomSheetBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as ufoBottomSheet, because bind passes the
   * root into both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BatteryView is a custom view class. The generic lookup in bind casts at the assignment, so a
   * view with this id but of another class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final BatteryView battery;

  @NonNull
  public final ImageView deviceExperience;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textDeviceRegistrationDetails;

  @NonNull
  public final TextView textFaq;

  @NonNull
  public final TextView textTips;

  /**
   * Not looked up by id: this is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ufoBottomSheet;

  private GlobalUfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView battery, @NonNull ImageView deviceExperience,
      @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerTwo,
      @NonNull TextView textDeviceName, @NonNull TextView textDeviceRegistrationDetails,
      @NonNull TextView textFaq, @NonNull TextView textTips,
      @NonNull ConstraintLayout ufoBottomSheet) {
    this.rootView = rootView;
    this.battery = battery;
    this.deviceExperience = deviceExperience;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerTwo = dividerTwo;
    this.textDeviceName = textDeviceName;
    this.textDeviceRegistrationDetails = textDeviceRegistrationDetails;
    this.textFaq = textFaq;
    this.textTips = textTips;
    this.ufoBottomSheet = ufoBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalUfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalUfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is refused here, so the inflater can still build
    // layout params from it; addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.global_ufo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalUfoBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each break skips the constructor call and lands on the error reporting after the block.
    // Lookups run in field order, so when several views are missing, only the first one checked is
    // reported.
    missingId: {
      id = R.id.battery;
      BatteryView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.device_experience;
      ImageView deviceExperience = ViewBindings.findChildViewById(rootView, id);
      if (deviceExperience == null) {
        break missingId;
      }

      id = R.id.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_device_registration_details;
      TextView textDeviceRegistrationDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceRegistrationDetails == null) {
        break missingId;
      }

      id = R.id.text_faq;
      TextView textFaq = ViewBindings.findChildViewById(rootView, id);
      if (textFaq == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // nine child lookups have succeeded.
      ConstraintLayout ufoBottomSheet = (ConstraintLayout) rootView;

      return new GlobalUfoBottomSheetBinding((ConstraintLayout) rootView, battery, deviceExperience,
          dividerFirst, dividerSecond, dividerTwo, textDeviceName, textDeviceRegistrationDetails,
          textFaq, textTips, ufoBottomSheet);
    }
    // Turns the numeric id into its resource name. For example, a layout lacking divider_two
    // yields a message ending in id/divider_two rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
