/*
 * Binds the common_basic_treatment_setting_fragment layout to twenty typed child views. They are a
 * do-not-show-again checkbox and its container, a description, four setting groups (microcurrent,
 * motor, pulsedLight, redLED) that each pair a LinearLayout with a TitleTryView and a value
 * control, an outer settingLayout, and start and stop TextViews. inflate produces the root and
 * passes it to bind, which checks all twenty children in alphabetical field order and either
 * builds the instance or throws on the first missing one. Once construction succeeds every field
 * is final and non-null, and the root stays private behind getRoot.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class CommonBasicTreatmentSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxDoNotShowAgain;

  /**
   * A second ConstraintLayout found beneath the root, distinct from the root view itself, which is
   * kept in rootView.
   */
  @NonNull
  public final ConstraintLayout clDoNotShowAgainLayout;

  @NonNull
  public final AppCompatTextView description;

  /**
   * microcurrentEfficacy and microcurrentEfficacyDivider exist only in the microcurrent group; the
   * other three groups have no matching pair of fields.
   */
  @NonNull
  public final LowHighButtonView microcurrentEfficacy;

  @NonNull
  public final View microcurrentEfficacyDivider;

  @NonNull
  public final LinearLayout microcurrentLayout;

  /**
   * The microcurrent, motor and pulsedLight groups use a MinusPlusValueView for their value, while
   * the redLED group uses a DynamicSegmentGroup. Code that handles the four groups uniformly has
   * to treat redLEDSegmentGroup separately.
   */
  @NonNull
  public final MinusPlusValueView microcurrentStepper;

  @NonNull
  public final TitleTryView microcurrentTitleView;

  @NonNull
  public final LinearLayout motorLayout;

  @NonNull
  public final MinusPlusValueView motorStepper;

  @NonNull
  public final TitleTryView motorTitleView;

  @NonNull
  public final LinearLayout pulsedLightLayout;

  @NonNull
  public final MinusPlusValueView pulsedLightStepper;

  @NonNull
  public final TitleTryView pulsedLightTitleView;

  @NonNull
  public final LinearLayout redLEDLayout;

  @NonNull
  public final DynamicSegmentGroup redLEDSegmentGroup;

  @NonNull
  public final TitleTryView redLEDTitleView;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * startButton and stopButton are typed as TextView, so only TextView methods are available on
   * them without a cast.
   */
  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView stopButton;

  /**
   * The constructor is private, so bind is the single way to supply the twenty views. Adding a
   * view to the layout means adding a field, a parameter here, a lookup in bind and an argument in
   * the final constructor call, all in the same order.
   */
  private CommonBasicTreatmentSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxDoNotShowAgain,
      @NonNull ConstraintLayout clDoNotShowAgainLayout, @NonNull AppCompatTextView description,
      @NonNull LowHighButtonView microcurrentEfficacy, @NonNull View microcurrentEfficacyDivider,
      @NonNull LinearLayout microcurrentLayout, @NonNull MinusPlusValueView microcurrentStepper,
      @NonNull TitleTryView microcurrentTitleView, @NonNull LinearLayout motorLayout,
      @NonNull MinusPlusValueView motorStepper, @NonNull TitleTryView motorTitleView,
      @NonNull LinearLayout pulsedLightLayout, @NonNull MinusPlusValueView pulsedLightStepper,
      @NonNull TitleTryView pulsedLightTitleView, @NonNull LinearLayout redLEDLayout,
      @NonNull DynamicSegmentGroup redLEDSegmentGroup, @NonNull TitleTryView redLEDTitleView,
      @NonNull LinearLayout settingLayout, @NonNull TextView startButton,
      @NonNull TextView stopButton) {
    this.rootView = rootView;
    this.checkboxDoNotShowAgain = checkboxDoNotShowAgain;
    this.clDoNotShowAgainLayout = clDoNotShowAgainLayout;
    this.description = description;
    this.microcurrentEfficacy = microcurrentEfficacy;
    this.microcurrentEfficacyDivider = microcurrentEfficacyDivider;
    this.microcurrentLayout = microcurrentLayout;
    this.microcurrentStepper = microcurrentStepper;
    this.microcurrentTitleView = microcurrentTitleView;
    this.motorLayout = motorLayout;
    this.motorStepper = motorStepper;
    this.motorTitleView = motorTitleView;
    this.pulsedLightLayout = pulsedLightLayout;
    this.pulsedLightStepper = pulsedLightStepper;
    this.pulsedLightTitleView = pulsedLightTitleView;
    this.redLEDLayout = redLEDLayout;
    this.redLEDSegmentGroup = redLEDSegmentGroup;
    this.redLEDTitleView = redLEDTitleView;
    this.settingLayout = settingLayout;
    this.startButton = startButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBasicTreatmentSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBasicTreatmentSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater does not attach the view. attachToParent true then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.common_basic_treatment_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBasicTreatmentSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Up to twenty lookups run in sequence, each overwriting id before it searches, and the first
    // null breaks out of the labeled block. For example, if motorStepper, the tenth lookup, is the
    // only absent view, the ten lookups after it are skipped and the message names motorStepper.
    missingId: {
      id = R.id.checkboxDoNotShowAgain;
      AppCompatCheckBox checkboxDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.clDoNotShowAgainLayout;
      ConstraintLayout clDoNotShowAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDoNotShowAgainLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A missing microcurrentEfficacy fails binding just as a missing layout does; no view in
      // this layout is treated as optional.
      id = R.id.microcurrentEfficacy;
      LowHighButtonView microcurrentEfficacy = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentEfficacy == null) {
        break missingId;
      }

      id = R.id.microcurrentEfficacyDivider;
      View microcurrentEfficacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentEfficacyDivider == null) {
        break missingId;
      }

      id = R.id.microcurrentLayout;
      LinearLayout microcurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentLayout == null) {
        break missingId;
      }

      id = R.id.microcurrentStepper;
      MinusPlusValueView microcurrentStepper = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentStepper == null) {
        break missingId;
      }

      id = R.id.microcurrentTitleView;
      TitleTryView microcurrentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentTitleView == null) {
        break missingId;
      }

      id = R.id.motorLayout;
      LinearLayout motorLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorLayout == null) {
        break missingId;
      }

      id = R.id.motorStepper;
      MinusPlusValueView motorStepper = ViewBindings.findChildViewById(rootView, id);
      if (motorStepper == null) {
        break missingId;
      }

      id = R.id.motorTitleView;
      TitleTryView motorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (motorTitleView == null) {
        break missingId;
      }

      id = R.id.pulsedLightLayout;
      LinearLayout pulsedLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightLayout == null) {
        break missingId;
      }

      id = R.id.pulsedLightStepper;
      MinusPlusValueView pulsedLightStepper = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightStepper == null) {
        break missingId;
      }

      id = R.id.pulsedLightTitleView;
      TitleTryView pulsedLightTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pulsedLightTitleView == null) {
        break missingId;
      }

      id = R.id.redLEDLayout;
      LinearLayout redLEDLayout = ViewBindings.findChildViewById(rootView, id);
      if (redLEDLayout == null) {
        break missingId;
      }

      id = R.id.redLEDSegmentGroup;
      DynamicSegmentGroup redLEDSegmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (redLEDSegmentGroup == null) {
        break missingId;
      }

      id = R.id.redLEDTitleView;
      TitleTryView redLEDTitleView = ViewBindings.findChildViewById(rootView, id);
      if (redLEDTitleView == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several neighbours share a type, such
      // as the three MinusPlusValueView steppers and the four TitleTryViews, so two of them in
      // swapped positions would still compile.
      return new CommonBasicTreatmentSettingFragmentBinding((ConstraintLayout) rootView,
          checkboxDoNotShowAgain, clDoNotShowAgainLayout, description, microcurrentEfficacy,
          microcurrentEfficacyDivider, microcurrentLayout, microcurrentStepper,
          microcurrentTitleView, motorLayout, motorStepper, motorTitleView, pulsedLightLayout,
          pulsedLightStepper, pulsedLightTitleView, redLEDLayout, redLEDSegmentGroup,
          redLEDTitleView, settingLayout, startButton, stopButton);
    }
    // Reached only through a break; id holds the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
