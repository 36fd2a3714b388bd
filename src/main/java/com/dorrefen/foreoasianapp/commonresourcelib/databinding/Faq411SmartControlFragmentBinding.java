/*
 * Inflates or binds the faq411_smart_control_fragment layout and hands out typed references to its
 * 26 id-bearing child views plus the ConstraintLayout root, so callers avoid repeated findViewById
 * lookups. Both inflate overloads end in bind. Bind resolves every view once and builds the holder
 * through the private constructor. Bind can also be called directly on a root that was inflated
 * elsewhere. Resolution is all-or-nothing: the first id not found aborts with a
 * NullPointerException naming that id, and no partly filled instance is ever returned. Every
 * reference is final, so an instance only reflects the one hierarchy it was bound to.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import io.fotoapparat.view.CameraView;

/**
 * Instances come only from bind, since the constructor is private; each public field is set once
 * there and never reassigned.
 */
public final class Faq411SmartControlFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView centerDivider;

  @NonNull
  public final LedColorButtonGroupLayout ledColorButtonGroup;

  @NonNull
  public final LinearLayout ledLayout;

  @NonNull
  public final DynamicSegmentGroup ledSegment;

  @NonNull
  public final View ledSegmentDivider;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LowHighButtonView microcurrentEfficacy;

  @NonNull
  public final View microcurrentEfficacyDivider;

  @NonNull
  public final LowHighButtonView microcurrentIntensity;

  @NonNull
  public final LinearLayout microcurrentLayout;

  @NonNull
  public final PatternSelectListLayout microcurrentPattern;

  @NonNull
  public final DynamicSegmentGroup microcurrentSegment;

  @NonNull
  public final MinusPlusValueView microcurrentStepper;

  @NonNull
  public final TitleTryView microcurrentTitleView;

  @NonNull
  public final TextView mirrorButton;

  @NonNull
  public final LinearLayout motorLayout;

  @NonNull
  public final MinusPlusValueView motorMinusPlus;

  @NonNull
  public final PatternSelectListLayout motorPattern;

  @NonNull
  public final TitleTryView motorTitleView;

  @NonNull
  public final TextView pullUp;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Parameters follow the same alphabetical id order that bind uses. Adding a view to the layout
   * means adding a field, a parameter here, an assignment below and a lookup in bind, with the
   * positional arguments at the constructor call kept aligned.
   */
  private Faq411SmartControlFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CameraView cameraView,
      @NonNull ImageView centerDivider, @NonNull LedColorButtonGroupLayout ledColorButtonGroup,
      @NonNull LinearLayout ledLayout, @NonNull DynamicSegmentGroup ledSegment,
      @NonNull View ledSegmentDivider, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView mainScrollView, @NonNull LowHighButtonView microcurrentEfficacy,
      @NonNull View microcurrentEfficacyDivider, @NonNull LowHighButtonView microcurrentIntensity,
      @NonNull LinearLayout microcurrentLayout,
      @NonNull PatternSelectListLayout microcurrentPattern,
      @NonNull DynamicSegmentGroup microcurrentSegment,
      @NonNull MinusPlusValueView microcurrentStepper, @NonNull TitleTryView microcurrentTitleView,
      @NonNull TextView mirrorButton, @NonNull LinearLayout motorLayout,
      @NonNull MinusPlusValueView motorMinusPlus, @NonNull PatternSelectListLayout motorPattern,
      @NonNull TitleTryView motorTitleView, @NonNull TextView pullUp,
      @NonNull LinearLayout settingLayout, @NonNull TextView startButton,
      @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cameraView = cameraView;
    this.centerDivider = centerDivider;
    this.ledColorButtonGroup = ledColorButtonGroup;
    this.ledLayout = ledLayout;
    this.ledSegment = ledSegment;
    this.ledSegmentDivider = ledSegmentDivider;
    this.mainLayout = mainLayout;
    this.mainScrollView = mainScrollView;
    this.microcurrentEfficacy = microcurrentEfficacy;
    this.microcurrentEfficacyDivider = microcurrentEfficacyDivider;
    this.microcurrentIntensity = microcurrentIntensity;
    this.microcurrentLayout = microcurrentLayout;
    this.microcurrentPattern = microcurrentPattern;
    this.microcurrentSegment = microcurrentSegment;
    this.microcurrentStepper = microcurrentStepper;
    this.microcurrentTitleView = microcurrentTitleView;
    this.mirrorButton = mirrorButton;
    this.motorLayout = motorLayout;
    this.motorMinusPlus = motorMinusPlus;
    this.motorPattern = motorPattern;
    this.motorTitleView = motorTitleView;
    this.pullUp = pullUp;
    this.settingLayout = settingLayout;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Faq411SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq411SmartControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies LayoutParams for the root. Attaching is done separately below so that bind receives
    // the inflated root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.faq411_smart_control_fragment, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static Faq411SmartControlFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the message below can name it.
    int id;
    // The labeled block gives every failure a single exit: each null check breaks out past the
    // return, so construction is skipped entirely.
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches beneath rootView and returns null when the id is absent. Its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class throws ClassCastException here rather than reaching the missing-id path.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so with several views missing the message
      // reports the first alphabetically. For example, if cameraView and toolbar are both absent,
      // the message names cameraView.
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      ImageView centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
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

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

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

      id = R.id.microcurrentIntensity;
      LowHighButtonView microcurrentIntensity = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentIntensity == null) {
        break missingId;
      }

      id = R.id.microcurrentLayout;
      LinearLayout microcurrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentLayout == null) {
        break missingId;
      }

      id = R.id.microcurrentPattern;
      PatternSelectListLayout microcurrentPattern = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentPattern == null) {
        break missingId;
      }

      id = R.id.microcurrentSegment;
      DynamicSegmentGroup microcurrentSegment = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentSegment == null) {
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

      id = R.id.mirrorButton;
      TextView mirrorButton = ViewBindings.findChildViewById(rootView, id);
      if (mirrorButton == null) {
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

      id = R.id.pullUp;
      TextView pullUp = ViewBindings.findChildViewById(rootView, id);
      if (pullUp == null) {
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

      id = R.id.toolbar;
      GlobalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout, even though every child was found.
      return new Faq411SmartControlFragmentBinding((ConstraintLayout) rootView, buttonLayout,
          cameraView, centerDivider, ledColorButtonGroup, ledLayout, ledSegment, ledSegmentDivider,
          mainLayout, mainScrollView, microcurrentEfficacy, microcurrentEfficacyDivider,
          microcurrentIntensity, microcurrentLayout, microcurrentPattern, microcurrentSegment,
          microcurrentStepper, microcurrentTitleView, mirrorButton, motorLayout, motorMinusPlus,
          motorPattern, motorTitleView, pullUp, settingLayout, startButton, toolbar);
    }
    // getResourceName turns the numeric id back into its package:id/name form. For example, a
    // missing startButton is reported with a name ending in id/startButton.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal, since bind never returns null; callers that can
    // cope with an incomplete layout must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
