/*
 * Produces a holder of direct references to the 21 id-bearing views of the
 * faq500_settings_fragment layout, whose root must be a ConstraintLayout. The inflate overloads
 * create the hierarchy and pass its root to bind. Bind looks up each child once, in alphabetical
 * id order, and either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find. Fields are final, so the holder cannot be repointed after
 * construction and stays tied to that one hierarchy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

/**
 * The constructor is private, which leaves bind as the single way to obtain an instance.
 */
public final class Faq500SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout autoOffTimeSeekbar;

  @NonNull
  public final MinusPlusValueView calibrationMinusPlus;

  @NonNull
  public final TitleTryView calibrationTitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout deviceSettingsScrollContent;

  @NonNull
  public final LinearLayout llCalibration;

  /**
   * A ConstraintLayout Group references other views by id rather than containing them. It still
   * has to be found under the root like any other view here, or bind fails.
   */
  @NonNull
  public final Group mainGroup;

  @NonNull
  public final View nirDivider;

  @NonNull
  public final NirSwitchView nirIntensity;

  @NonNull
  public final LinearLayout pulsedLight;

  @NonNull
  public final DynamicSegmentGroup pulsedLightFlashMode;

  @NonNull
  public final DynamicSegmentGroup pulsedLightIntensity;

  @NonNull
  public final View pulsedLightIntensityDivider;

  @NonNull
  public final TitleTryView pulsedLightTitle;

  @NonNull
  public final LinearLayout redled;

  @NonNull
  public final DynamicSegmentGroup redledSegment;

  @NonNull
  public final TitleTryView redledTitle;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final TextView tvCalibrateWithSkin;

  @NonNull
  public final TextView tvWhatFlashMode;

  /**
   * bind passes arguments positionally in alphabetical id order. Reordering these parameters
   * without reordering that call would still compile but would swap same-typed views, such as the
   * DynamicSegmentGroup fields pulsedLightFlashMode, pulsedLightIntensity and redledSegment, or
   * the View dividers.
   */
  private Faq500SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout autoOffTimeSeekbar,
      @NonNull MinusPlusValueView calibrationMinusPlus, @NonNull TitleTryView calibrationTitle,
      @NonNull AppCompatTextView description, @NonNull LinearLayout deviceSettingsScrollContent,
      @NonNull LinearLayout llCalibration, @NonNull Group mainGroup, @NonNull View nirDivider,
      @NonNull NirSwitchView nirIntensity, @NonNull LinearLayout pulsedLight,
      @NonNull DynamicSegmentGroup pulsedLightFlashMode,
      @NonNull DynamicSegmentGroup pulsedLightIntensity, @NonNull View pulsedLightIntensityDivider,
      @NonNull TitleTryView pulsedLightTitle, @NonNull LinearLayout redled,
      @NonNull DynamicSegmentGroup redledSegment, @NonNull TitleTryView redledTitle,
      @NonNull TextView saveButton, @NonNull GlobalToolbar toolbar,
      @NonNull TextView tvCalibrateWithSkin, @NonNull TextView tvWhatFlashMode) {
    this.rootView = rootView;
    this.autoOffTimeSeekbar = autoOffTimeSeekbar;
    this.calibrationMinusPlus = calibrationMinusPlus;
    this.calibrationTitle = calibrationTitle;
    this.description = description;
    this.deviceSettingsScrollContent = deviceSettingsScrollContent;
    this.llCalibration = llCalibration;
    this.mainGroup = mainGroup;
    this.nirDivider = nirDivider;
    this.nirIntensity = nirIntensity;
    this.pulsedLight = pulsedLight;
    this.pulsedLightFlashMode = pulsedLightFlashMode;
    this.pulsedLightIntensity = pulsedLightIntensity;
    this.pulsedLightIntensityDivider = pulsedLightIntensityDivider;
    this.pulsedLightTitle = pulsedLightTitle;
    this.redled = redled;
    this.redledSegment = redledSegment;
    this.redledTitle = redledTitle;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.tvCalibrateWithSkin = tvCalibrateWithSkin;
    this.tvWhatFlashMode = tvWhatFlashMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Faq500SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq500SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root; the parent, when
    // given, only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.faq500_settings_fragment, parent, false);
    // addView on a null parent would throw, so attachToParent may only be true when a parent is
    // supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Faq500SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Each step assigns id before looking up, so the failure branch needs no per-view handling.
      // A found view of an unexpected class fails with ClassCastException at the typed assignment
      // instead.
      id = R.id.autoOffTimeSeekbar;
      NumberSeekbarLayout autoOffTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (autoOffTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.calibrationMinusPlus;
      MinusPlusValueView calibrationMinusPlus = ViewBindings.findChildViewById(rootView, id);
      if (calibrationMinusPlus == null) {
        break missingId;
      }

      id = R.id.calibrationTitle;
      TitleTryView calibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (calibrationTitle == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.deviceSettingsScrollContent;
      LinearLayout deviceSettingsScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsScrollContent == null) {
        break missingId;
      }

      id = R.id.llCalibration;
      LinearLayout llCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llCalibration == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.nirDivider;
      View nirDivider = ViewBindings.findChildViewById(rootView, id);
      if (nirDivider == null) {
        break missingId;
      }

      id = R.id.nirIntensity;
      NirSwitchView nirIntensity = ViewBindings.findChildViewById(rootView, id);
      if (nirIntensity == null) {
        break missingId;
      }

      id = R.id.pulsedLight;
      LinearLayout pulsedLight = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLight == null) {
        break missingId;
      }

      id = R.id.pulsedLightFlashMode;
      DynamicSegmentGroup pulsedLightFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightFlashMode == null) {
        break missingId;
      }

      id = R.id.pulsedLightIntensity;
      DynamicSegmentGroup pulsedLightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightIntensity == null) {
        break missingId;
      }

      id = R.id.pulsedLightIntensityDivider;
      View pulsedLightIntensityDivider = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightIntensityDivider == null) {
        break missingId;
      }

      id = R.id.pulsedLightTitle;
      TitleTryView pulsedLightTitle = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightTitle == null) {
        break missingId;
      }

      id = R.id.redled;
      LinearLayout redled = ViewBindings.findChildViewById(rootView, id);
      if (redled == null) {
        break missingId;
      }

      id = R.id.redledSegment;
      DynamicSegmentGroup redledSegment = ViewBindings.findChildViewById(rootView, id);
      if (redledSegment == null) {
        break missingId;
      }

      id = R.id.redledTitle;
      TitleTryView redledTitle = ViewBindings.findChildViewById(rootView, id);
      if (redledTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCalibrateWithSkin;
      TextView tvCalibrateWithSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateWithSkin == null) {
        break missingId;
      }

      id = R.id.tvWhatFlashMode;
      TextView tvWhatFlashMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatFlashMode == null) {
        break missingId;
      }

      // Reached only after all 21 children resolved. The cast assumes the root is a
      // ConstraintLayout, and binding a view of another type fails here.
      return new Faq500SettingsFragmentBinding((ConstraintLayout) rootView, autoOffTimeSeekbar,
          calibrationMinusPlus, calibrationTitle, description, deviceSettingsScrollContent,
          llCalibration, mainGroup, nirDivider, nirIntensity, pulsedLight, pulsedLightFlashMode,
          pulsedLightIntensity, pulsedLightIntensityDivider, pulsedLightTitle, redled,
          redledSegment, redledTitle, saveButton, toolbar, tvCalibrateWithSkin, tvWhatFlashMode);
    }
    // Example: if tvCalibrateWithSkin is absent and every view before it exists, id still holds
    // R.id.tvCalibrateWithSkin and the message ends with id/tvCalibrateWithSkin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
