/*
 * Maps the luna4play_smart_setting_mode_layout resource to ten typed children: four
 * Luna4playSmartSettingModeValueLayout widgets named back, left, right and top, three images, an
 * inner ConstraintLayout, and a name and value text pair for total duration. inflate builds the
 * tree and always ends in bind, which finds each child by ID in alphabetical order and constructs
 * the holder only after all ten are found. Fields are public and final and assigned once in the
 * private constructor, so a holder is obtained only through inflate or bind.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeValueLayout;

public final class Luna4playSmartSettingModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four fields sharing the custom value-layout type; bind's assignment casts the found
   * view, so the XML must declare this class at backPhaseLayout.
   */
  @NonNull
  public final Luna4playSmartSettingModeValueLayout backPhaseLayout;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ImageView facePhase;

  @NonNull
  public final ImageView imageRectangle;

  @NonNull
  public final Luna4playSmartSettingModeValueLayout leftPhaseLayout;

  /**
   * A ConstraintLayout distinct from the root; both have the same type, but only this one is found
   * by ID, while the root comes from the caller.
   */
  @NonNull
  public final ConstraintLayout phaseLayout;

  @NonNull
  public final Luna4playSmartSettingModeValueLayout rightPhaseLayout;

  @NonNull
  public final Luna4playSmartSettingModeValueLayout topPhaseLayout;

  @NonNull
  public final TextView totalDurationName;

  @NonNull
  public final TextView totalDurationValue;

  /**
   * Argument order is alphabetical rather than positional (back, face, facePhase, imageRectangle,
   * left, phaseLayout, right, top) and must match the call at the end of bind.
   */
  private Luna4playSmartSettingModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Luna4playSmartSettingModeValueLayout backPhaseLayout, @NonNull ImageView face,
      @NonNull ImageView facePhase, @NonNull ImageView imageRectangle,
      @NonNull Luna4playSmartSettingModeValueLayout leftPhaseLayout,
      @NonNull ConstraintLayout phaseLayout,
      @NonNull Luna4playSmartSettingModeValueLayout rightPhaseLayout,
      @NonNull Luna4playSmartSettingModeValueLayout topPhaseLayout,
      @NonNull TextView totalDurationName, @NonNull TextView totalDurationValue) {
    this.rootView = rootView;
    this.backPhaseLayout = backPhaseLayout;
    this.face = face;
    this.facePhase = facePhase;
    this.imageRectangle = imageRectangle;
    this.leftPhaseLayout = leftPhaseLayout;
    this.phaseLayout = phaseLayout;
    this.rightPhaseLayout = rightPhaseLayout;
    this.topPhaseLayout = topPhaseLayout;
    this.totalDurationName = totalDurationName;
    this.totalDurationValue = totalDurationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4playSmartSettingModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4playSmartSettingModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment under control here; with attachToParent true
    // and a null parent, the addView call below would throw.
    View root = inflater.inflate(R.layout.luna4play_smart_setting_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4playSmartSettingModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential searches; a layout missing both imageRectangle and topPhaseLayout reports
    // imageRectangle, since it is searched fourth and topPhaseLayout eighth.
    missingId: {
      id = R.id.backPhaseLayout;
      Luna4playSmartSettingModeValueLayout backPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (backPhaseLayout == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.facePhase;
      ImageView facePhase = ViewBindings.findChildViewById(rootView, id);
      if (facePhase == null) {
        break missingId;
      }

      id = R.id.imageRectangle;
      ImageView imageRectangle = ViewBindings.findChildViewById(rootView, id);
      if (imageRectangle == null) {
        break missingId;
      }

      id = R.id.leftPhaseLayout;
      Luna4playSmartSettingModeValueLayout leftPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPhaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      ConstraintLayout phaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.rightPhaseLayout;
      Luna4playSmartSettingModeValueLayout rightPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPhaseLayout == null) {
        break missingId;
      }

      id = R.id.topPhaseLayout;
      Luna4playSmartSettingModeValueLayout topPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPhaseLayout == null) {
        break missingId;
      }

      id = R.id.totalDurationName;
      TextView totalDurationName = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationName == null) {
        break missingId;
      }

      id = R.id.totalDurationValue;
      TextView totalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationValue == null) {
        break missingId;
      }

      // Every lookup passed; the cast of rootView requires the layout's top element to be a
      // ConstraintLayout.
      return new Luna4playSmartSettingModeLayoutBinding((ConstraintLayout) rootView,
          backPhaseLayout, face, facePhase, imageRectangle, leftPhaseLayout, phaseLayout,
          rightPhaseLayout, topPhaseLayout, totalDurationName, totalDurationValue);
    }
    // Reached only via break, with id holding the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
