/*
 * Binds the ufo_relax_layout layout and exposes five required children: a NumberSeekbarLayout, two
 * UfoSelectValueView instances, a TryNowSegmentLayout and a nested ConstraintLayout. Both inflate
 * overloads lead into bind. bind looks up durationSeekbar, lightColor, lightIntensity, relaxGroup
 * and rhythmPattern in that order, and throws a NullPointerException naming the first missing id,
 * so a returned binding has no null fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSelectValueView;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout;

public final class UfoRelaxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout durationSeekbar;

  /**
   * lightColor and rhythmPattern share the UfoSelectValueView type and differ only by id, so
   * swapping their ids in the layout would go unnoticed at bind time.
   */
  @NonNull
  public final UfoSelectValueView lightColor;

  @NonNull
  public final TryNowSegmentLayout lightIntensity;

  /**
   * Found beneath the root by its own id; it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout relaxGroup;

  @NonNull
  public final UfoSelectValueView rhythmPattern;

  /**
   * Only bind calls this, after confirming all five views exist.
   */
  private UfoRelaxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout durationSeekbar, @NonNull UfoSelectValueView lightColor,
      @NonNull TryNowSegmentLayout lightIntensity, @NonNull ConstraintLayout relaxGroup,
      @NonNull UfoSelectValueView rhythmPattern) {
    this.rootView = rootView;
    this.durationSeekbar = durationSeekbar;
    this.lightColor = lightColor;
    this.lightIntensity = lightIntensity;
    this.relaxGroup = relaxGroup;
    this.rhythmPattern = rhythmPattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UfoRelaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UfoRelaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding only on request, gives bind the inflated root in
    // both cases. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ufo_relax_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UfoRelaxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to the view being searched for. If lightIntensity is
    // absent, for example, the message names R.id.lightIntensity, and relaxGroup and rhythmPattern
    // are never searched for.
    missingId: {
      id = R.id.durationSeekbar;
      NumberSeekbarLayout durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.lightColor;
      UfoSelectValueView lightColor = ViewBindings.findChildViewById(rootView, id);
      if (lightColor == null) {
        break missingId;
      }

      id = R.id.lightIntensity;
      // Cast to TryNowSegmentLayout; a view of another class at this id throws ClassCastException.
      TryNowSegmentLayout lightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (lightIntensity == null) {
        break missingId;
      }

      id = R.id.relaxGroup;
      ConstraintLayout relaxGroup = ViewBindings.findChildViewById(rootView, id);
      if (relaxGroup == null) {
        break missingId;
      }

      id = R.id.rhythmPattern;
      UfoSelectValueView rhythmPattern = ViewBindings.findChildViewById(rootView, id);
      if (rhythmPattern == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new UfoRelaxLayoutBinding((ConstraintLayout) rootView, durationSeekbar, lightColor,
          lightIntensity, relaxGroup, rhythmPattern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
