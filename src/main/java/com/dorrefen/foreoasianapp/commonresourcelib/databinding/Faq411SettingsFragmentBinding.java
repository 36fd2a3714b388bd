/*
 * Binds faq411_settings_fragment, holding 21 typed references under a ConstraintLayout root. They
 * cover a toolbar, a description, a save button, led and motor views, and microcurrent views with
 * their own pattern list, title, two LowHighButtonView controls and dividers. Both inflate methods
 * finish in bind, which resolves every child in declaration order and builds the instance only if
 * all are present. Unlike Faq400DeviceSettingsFragmentBinding, it has no scroll view field and
 * binds microcurrentLayout as a LinearLayout.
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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.LedColorButtonGroupLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.PatternSelectListLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class Faq411SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * A ConstraintLayout Group helper; changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group mainGroup;

  /**
   * microcurrentEfficacy and microcurrentSegment share the LowHighButtonView class and are told
   * apart only by their IDs.
   */
  @NonNull
  public final LowHighButtonView microcurrentEfficacy;

  /**
   * Plain View type, so any view class with this ID is accepted.
   */
  @NonNull
  public final View microcurrentEfficacyDivider;

  @NonNull
  public final LinearLayout microcurrentLayout;

  /**
   * A separate PatternSelectListLayout instance from motorPattern; each is looked up by its own
   * ID.
   */
  @NonNull
  public final PatternSelectListLayout microcurrentPattern;

  @NonNull
  public final LowHighButtonView microcurrentSegment;

  @NonNull
  public final View microcurrentSegmentDivider;

  @NonNull
  public final TitleTryView microcurrentTitleView;

  @NonNull
  public final LinearLayout motorLayout;

  @NonNull
  public final MinusPlusValueView motorMinusPlus;

  @NonNull
  public final PatternSelectListLayout motorPattern;

  @NonNull
  public final TitleTryView motorTitleView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final GlobalToolbar toolbar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private Faq411SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull NumberSeekbarLayout durationSeekbar,
      @NonNull LedColorButtonGroupLayout ledColorButtonGroup, @NonNull LinearLayout ledLayout,
      @NonNull DynamicSegmentGroup ledSegment, @NonNull View ledSegmentDivider,
      @NonNull Group mainGroup, @NonNull LowHighButtonView microcurrentEfficacy,
      @NonNull View microcurrentEfficacyDivider, @NonNull LinearLayout microcurrentLayout,
      @NonNull PatternSelectListLayout microcurrentPattern,
      @NonNull LowHighButtonView microcurrentSegment, @NonNull View microcurrentSegmentDivider,
      @NonNull TitleTryView microcurrentTitleView, @NonNull LinearLayout motorLayout,
      @NonNull MinusPlusValueView motorMinusPlus, @NonNull PatternSelectListLayout motorPattern,
      @NonNull TitleTryView motorTitleView, @NonNull TextView saveButton,
      @NonNull LinearLayout settingLayout, @NonNull GlobalToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.durationSeekbar = durationSeekbar;
    this.ledColorButtonGroup = ledColorButtonGroup;
    this.ledLayout = ledLayout;
    this.ledSegment = ledSegment;
    this.ledSegmentDivider = ledSegmentDivider;
    this.mainGroup = mainGroup;
    this.microcurrentEfficacy = microcurrentEfficacy;
    this.microcurrentEfficacyDivider = microcurrentEfficacyDivider;
    this.microcurrentLayout = microcurrentLayout;
    this.microcurrentPattern = microcurrentPattern;
    this.microcurrentSegment = microcurrentSegment;
    this.microcurrentSegmentDivider = microcurrentSegmentDivider;
    this.microcurrentTitleView = microcurrentTitleView;
    this.motorLayout = motorLayout;
    this.motorMinusPlus = motorMinusPlus;
    this.motorPattern = motorPattern;
    this.motorTitleView = motorTitleView;
    this.saveButton = saveButton;
    this.settingLayout = settingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Faq411SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq411SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView so the inflated
    // root is returned. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.faq411_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Faq411SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each ID goes into id before its lookup, so a break leaves id on the first absent view. For
    // example, if microcurrentPattern is the first one missing, the eleventh lookup breaks with id
    // equal to R.id.microcurrentPattern.
    int id;
    missingId: {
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
      Group mainGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainGroup == null) {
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

      id = R.id.microcurrentLayout;
      // The result is cast to LinearLayout on assignment. A view with this ID of another class
      // throws ClassCastException, not the missing-view exception.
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
      LowHighButtonView microcurrentSegment = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentSegment == null) {
        break missingId;
      }

      id = R.id.microcurrentSegmentDivider;
      View microcurrentSegmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (microcurrentSegmentDivider == null) {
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

      // Reached only after all 21 lookups succeed. The root cast is the final step that can fail,
      // with ClassCastException if the root is not a ConstraintLayout.
      return new Faq411SettingsFragmentBinding((ConstraintLayout) rootView, description,
          durationSeekbar, ledColorButtonGroup, ledLayout, ledSegment, ledSegmentDivider, mainGroup,
          microcurrentEfficacy, microcurrentEfficacyDivider, microcurrentLayout,
          microcurrentPattern, microcurrentSegment, microcurrentSegmentDivider,
          microcurrentTitleView, motorLayout, motorMinusPlus, motorPattern, motorTitleView,
          saveButton, settingLayout, toolbar);
    }
    // The exception message carries the full resource name of the first missing ID, such as the
    // package, type and entry of microcurrentPattern in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
