/*
 * Binds the luna4_cleansing_mode_layout layout to typed fields for two ImageViews, four
 * Luna4CleansingModeValueLayout phase views and two duration TextViews under a ConstraintLayout
 * root. Either inflate method produces a detached root, adds it to a parent only when asked, and
 * delegates to bind. bind resolves all eight ids in an order alphabetical by name, so fourthPhase
 * comes before secondPhase, and throws for the first one missing.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.widget.Luna4CleansingModeValueLayout;

public final class Luna4CleansingModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ImageView facePhase;

  @NonNull
  public final Luna4CleansingModeValueLayout firstPhase;

  @NonNull
  public final Luna4CleansingModeValueLayout fourthPhase;

  @NonNull
  public final Luna4CleansingModeValueLayout secondPhase;

  @NonNull
  public final Luna4CleansingModeValueLayout thirdPhase;

  @NonNull
  public final TextView totalDurationTitle;

  @NonNull
  public final TextView totalDurationValue;

  /**
   * The four phase parameters share one class and are ordered first, fourth, second, third; the
   * call in bind follows the same order, and any mismatch would compile while wiring phases to the
   * wrong fields.
   */
  private Luna4CleansingModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView face, @NonNull ImageView facePhase,
      @NonNull Luna4CleansingModeValueLayout firstPhase,
      @NonNull Luna4CleansingModeValueLayout fourthPhase,
      @NonNull Luna4CleansingModeValueLayout secondPhase,
      @NonNull Luna4CleansingModeValueLayout thirdPhase, @NonNull TextView totalDurationTitle,
      @NonNull TextView totalDurationValue) {
    this.rootView = rootView;
    this.face = face;
    this.facePhase = facePhase;
    this.firstPhase = firstPhase;
    this.fourthPhase = fourthPhase;
    this.secondPhase = secondPhase;
    this.thirdPhase = thirdPhase;
    this.totalDurationTitle = totalDurationTitle;
    this.totalDurationValue = totalDurationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4CleansingModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): unattached, and the XML root's layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4CleansingModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached in the inflater so this returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.luna4_cleansing_mode_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4CleansingModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here to the throw below, leaving id on the view that was not
    // found.
    missingId: {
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

      // A view with this id that is not a Luna4CleansingModeValueLayout makes the assignment throw
      // ClassCastException.
      id = R.id.firstPhase;
      Luna4CleansingModeValueLayout firstPhase = ViewBindings.findChildViewById(rootView, id);
      if (firstPhase == null) {
        break missingId;
      }

      id = R.id.fourthPhase;
      Luna4CleansingModeValueLayout fourthPhase = ViewBindings.findChildViewById(rootView, id);
      if (fourthPhase == null) {
        break missingId;
      }

      id = R.id.secondPhase;
      Luna4CleansingModeValueLayout secondPhase = ViewBindings.findChildViewById(rootView, id);
      if (secondPhase == null) {
        break missingId;
      }

      id = R.id.thirdPhase;
      Luna4CleansingModeValueLayout thirdPhase = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhase == null) {
        break missingId;
      }

      id = R.id.totalDurationTitle;
      TextView totalDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTitle == null) {
        break missingId;
      }

      id = R.id.totalDurationValue;
      TextView totalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationValue == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all eight children are found.
      return new Luna4CleansingModeLayoutBinding((ConstraintLayout) rootView, face, facePhase,
          firstPhase, fourthPhase, secondPhase, thirdPhase, totalDurationTitle, totalDurationValue);
    }
    // For example, if thirdPhase and totalDurationValue were both absent, bind stops at thirdPhase
    // and the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
