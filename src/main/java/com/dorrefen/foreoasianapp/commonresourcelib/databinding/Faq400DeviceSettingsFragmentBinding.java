/*
 * Binds faq400_device_settings_fragment, holding 23 typed child references under a
 * ConstraintLayout root. These include a toolbar, a scroll view, a save button and a description,
 * plus views whose names group them under led, motor, microcurrent, advance and regular. Some
 * fields are custom layouts such as Faq400AdvanceMicrocurrentLayout and
 * Faq400RegularMicrocurrentLayout, held as views rather than as nested bindings. bind looks every
 * child up in a fixed order and builds the instance only when all 23 are found, so a caller can
 * use any field without a null check.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget.Faq400AdvanceMicrocurrentLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget.Faq400RegularMicrocurrentLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class Faq400DeviceSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout advanceBar;

  /**
   * Held as the view itself; this binding exposes none of the children inside it.
   */
  @NonNull
  public final Faq400AdvanceMicrocurrentLayout advanceMicrocurrentLayout;

  @NonNull
  public final TextView advanceText;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final NumberSeekbarLayout durationSeekbar;

  @NonNull
  public final LedColorButtonGroupLayout ledColorButtonGroup;

  @NonNull
  public final LinearLayout ledLayout;

  @NonNull
  public final DynamicSegmentGroup ledSegment;

  @NonNull
  public final View ledSegmentDivider;

  /**
   * A ConstraintLayout Group helper. It draws nothing itself, and setting its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group mainGroup;

  /**
   * The lookup searches the whole tree below the root, so views nested inside this scroll view are
   * also reachable by ID.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LinearLayout microcurrentBar;

  /**
   * Typed ConstraintLayout here, while the same ID constant is bound as a LinearLayout in
   * Faq411SettingsFragmentBinding. The cast in each bind checks the type against that binding's
   * own layout only.
   */
  @NonNull
  public final ConstraintLayout microcurrentLayout;

  @NonNull
  public final LinearLayout motorLayout;

  @NonNull
  public final MinusPlusValueView motorMinusPlus;

  @NonNull
  public final PatternSelectListLayout motorPattern;

  @NonNull
  public final TitleTryView motorTitleView;

  @NonNull
  public final FrameLayout regularBar;

  @NonNull
  public final Faq400RegularMicrocurrentLayout regularMicrocurrentLayout;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Only bind calls this private constructor, and it passes views already checked to be non-null.
   */
  private Faq400DeviceSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout advanceBar,
      @NonNull Faq400AdvanceMicrocurrentLayout advanceMicrocurrentLayout,
      @NonNull TextView advanceText, @NonNull AppCompatTextView description,
      @NonNull NumberSeekbarLayout durationSeekbar,
      @NonNull LedColorButtonGroupLayout ledColorButtonGroup, @NonNull LinearLayout ledLayout,
      @NonNull DynamicSegmentGroup ledSegment, @NonNull View ledSegmentDivider,
      @NonNull Group mainGroup, @NonNull NestedScrollView mainScrollView,
      @NonNull LinearLayout microcurrentBar, @NonNull ConstraintLayout microcurrentLayout,
      @NonNull LinearLayout motorLayout, @NonNull MinusPlusValueView motorMinusPlus,
      @NonNull PatternSelectListLayout motorPattern, @NonNull TitleTryView motorTitleView,
      @NonNull FrameLayout regularBar,
      @NonNull Faq400RegularMicrocurrentLayout regularMicrocurrentLayout,
      @NonNull TextView regularText, @NonNull TextView saveButton,
      @NonNull LinearLayout settingLayout, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.advanceBar = advanceBar;
    this.advanceMicrocurrentLayout = advanceMicrocurrentLayout;
    this.advanceText = advanceText;
    this.description = description;
    this.durationSeekbar = durationSeekbar;
    this.ledColorButtonGroup = ledColorButtonGroup;
    this.ledLayout = ledLayout;
    this.ledSegment = ledSegment;
    this.ledSegmentDivider = ledSegmentDivider;
    this.mainGroup = mainGroup;
    this.mainScrollView = mainScrollView;
    this.microcurrentBar = microcurrentBar;
    this.microcurrentLayout = microcurrentLayout;
    this.motorLayout = motorLayout;
    this.motorMinusPlus = motorMinusPlus;
    this.motorPattern = motorPattern;
    this.motorTitleView = motorTitleView;
    this.regularBar = regularBar;
    this.regularMicrocurrentLayout = regularMicrocurrentLayout;
    this.regularText = regularText;
    this.saveButton = saveButton;
    this.settingLayout = settingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; the narrower return type lets callers
    // skip their own cast.
    return rootView;
  }

  @NonNull
  public static Faq400DeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq400DeviceSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the layout root. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.faq400_device_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Faq400DeviceSettingsFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only after the labeled block is left by a
    // break. For example, a layout missing both advanceText and toolbar reports advanceText,
    // because it is checked third and toolbar last.
    int id;
    missingId: {
      id = R.id.advanceBar;
      FrameLayout advanceBar = ViewBindings.findChildViewById(rootView, id);
      if (advanceBar == null) {
        break missingId;
      }

      id = R.id.advanceMicrocurrentLayout;
      // The result is cast to Faq400AdvanceMicrocurrentLayout on assignment. A view with this ID
      // of another class throws ClassCastException instead of the missing-view exception.
      Faq400AdvanceMicrocurrentLayout advanceMicrocurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceMicrocurrentLayout == null) {
        break missingId;
      }

      id = R.id.advanceText;
      TextView advanceText = ViewBindings.findChildViewById(rootView, id);
      if (advanceText == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.durationSeekbar;
      NumberSeekbarLayout durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.ledColorButtonGroup;
      LedColorButtonGroupLayout ledColorButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (ledColorButtonGroup == null) {
        break missingId;
      }

      id = R.id.ledLayout;
      LinearLayout ledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledLayout == null) {
        break missingId;
      }

      id = R.id.ledSegment;
      DynamicSegmentGroup ledSegment = ViewBindings.findChildViewById(rootView, id);
      if (ledSegment == null) {
        break missingId;
      }

      id = R.id.ledSegmentDivider;
      View ledSegmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (ledSegmentDivider == null) {
        break missingId;
      }

      id = R.id.mainGroup;
      // Group is a View subclass, so it is found by the same descendant search as the ordinary
      // views.
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.microcurrentBar;
      LinearLayout microcurrentBar = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentBar == null) {
        break missingId;
      }

      id = R.id.microcurrentLayout;
      ConstraintLayout microcurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentLayout == null) {
        break missingId;
      }

      id = R.id.motorLayout;
      LinearLayout motorLayout = ViewBindings.findChildViewById(rootView, id);
      if (motorLayout == null) {
        break missingId;
      }

      id = R.id.motorMinusPlus;
      MinusPlusValueView motorMinusPlus = ViewBindings.findChildViewById(rootView, id);
      if (motorMinusPlus == null) {
        break missingId;
      }

      id = R.id.motorPattern;
      PatternSelectListLayout motorPattern = ViewBindings.findChildViewById(rootView, id);
      if (motorPattern == null) {
        break missingId;
      }

      id = R.id.motorTitleView;
      TitleTryView motorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (motorTitleView == null) {
        break missingId;
      }

      id = R.id.regularBar;
      FrameLayout regularBar = ViewBindings.findChildViewById(rootView, id);
      if (regularBar == null) {
        break missingId;
      }

      id = R.id.regularMicrocurrentLayout;
      Faq400RegularMicrocurrentLayout regularMicrocurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularMicrocurrentLayout == null) {
        break missingId;
      }

      id = R.id.regularText;
      TextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All 23 checks have passed at this point. The cast of the root is the last step that can
      // still fail.
      return new Faq400DeviceSettingsFragmentBinding((ConstraintLayout) rootView, advanceBar,
          advanceMicrocurrentLayout, advanceText, description, durationSeekbar, ledColorButtonGroup,
          ledLayout, ledSegment, ledSegmentDivider, mainGroup, mainScrollView, microcurrentBar,
          microcurrentLayout, motorLayout, motorMinusPlus, motorPattern, motorTitleView, regularBar,
          regularMicrocurrentLayout, regularText, saveButton, settingLayout, toolbar);
    }
    // The NullPointerException message is the only place that records which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
