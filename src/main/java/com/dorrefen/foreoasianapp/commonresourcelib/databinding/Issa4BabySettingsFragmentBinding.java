/*
 * Binds a settings screen whose root is a ConstraintLayout and exposes thirteen of its child views
 * as final fields for a caller to drive. The inflate methods build the view tree and pass it to
 * bind. Bind looks up every child by id, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor, so an instance holds only non-null views. The root
 * stays private and is reached through getRoot, which is the view a caller places in the
 * hierarchy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MinusPlusValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout;

public final class Issa4BabySettingsFragmentBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root, and only bind can set it, after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider1;

  @NonNull
  public final NumberSeekbarLayout durationSeekbar;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found and null-checked like
   * any other child.
   */
  @NonNull
  public final Group pagerGroup;

  @NonNull
  public final ResetFactorySettingsLayout reset;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final GlobalToolbar toolbar;

  @NonNull
  public final LinearLayout tsonicLayout;

  @NonNull
  public final MinusPlusValueView tsonicMinusPlus;

  /**
   * tsonicMode and tsonicSegment share one type, so only their ids keep them apart. If the ids
   * were swapped in the layout, each would silently bind to the other's view.
   */
  @NonNull
  public final DynamicSegmentGroup tsonicMode;

  @NonNull
  public final DynamicSegmentGroup tsonicSegment;

  @NonNull
  public final TitleTryView tsonicTitleView;

  private Issa4BabySettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull View divider1,
      @NonNull NumberSeekbarLayout durationSeekbar, @NonNull Group pagerGroup,
      @NonNull ResetFactorySettingsLayout reset, @NonNull TextView saveButton,
      @NonNull LinearLayout settingLayout, @NonNull GlobalToolbar toolbar,
      @NonNull LinearLayout tsonicLayout, @NonNull MinusPlusValueView tsonicMinusPlus,
      @NonNull DynamicSegmentGroup tsonicMode, @NonNull DynamicSegmentGroup tsonicSegment,
      @NonNull TitleTryView tsonicTitleView) {
    this.rootView = rootView;
    this.description = description;
    this.divider1 = divider1;
    this.durationSeekbar = durationSeekbar;
    this.pagerGroup = pagerGroup;
    this.reset = reset;
    this.saveButton = saveButton;
    this.settingLayout = settingLayout;
    this.toolbar = toolbar;
    this.tsonicLayout = tsonicLayout;
    this.tsonicMinusPlus = tsonicMinusPlus;
    this.tsonicMode = tsonicMode;
    this.tsonicSegment = tsonicSegment;
    this.tsonicTitleView = tsonicTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Issa4BabySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Issa4BabySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false; attaching happens by
    // hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.issa4_baby_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Issa4BabySettingsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break the error names the view that was
    // absent rather than a later one.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type, so a view of the wrong class with
      // this id throws ClassCastException rather than returning null.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.durationSeekbar;
      NumberSeekbarLayout durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.pagerGroup;
      Group pagerGroup = ViewBindings.findChildViewById(rootView, id);
      if (pagerGroup == null) {
        break missingId;
      }

      id = R.id.reset;
      ResetFactorySettingsLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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

      id = R.id.tsonicLayout;
      LinearLayout tsonicLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsonicLayout == null) {
        break missingId;
      }

      id = R.id.tsonicMinusPlus;
      MinusPlusValueView tsonicMinusPlus = ViewBindings.findChildViewById(rootView, id);
      if (tsonicMinusPlus == null) {
        break missingId;
      }

      id = R.id.tsonicMode;
      DynamicSegmentGroup tsonicMode = ViewBindings.findChildViewById(rootView, id);
      if (tsonicMode == null) {
        break missingId;
      }

      id = R.id.tsonicSegment;
      DynamicSegmentGroup tsonicSegment = ViewBindings.findChildViewById(rootView, id);
      if (tsonicSegment == null) {
        break missingId;
      }

      id = R.id.tsonicTitleView;
      TitleTryView tsonicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tsonicTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even after every lookup has passed.
      return new Issa4BabySettingsFragmentBinding((ConstraintLayout) rootView, description,
          divider1, durationSeekbar, pagerGroup, reset, saveButton, settingLayout, toolbar,
          tsonicLayout, tsonicMinusPlus, tsonicMode, tsonicSegment, tsonicTitleView);
    }
    // For example, if every view before toolbar is found but toolbar is absent, id still equals
    // R.id.toolbar and the message ends with the package:id/toolbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
