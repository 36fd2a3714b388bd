/*
 * Binds the ufo_sunset_layout layout and exposes three required children, a NumberSeekbarLayout, a
 * TryNowSegmentLayout and a nested ConstraintLayout, alongside the root returned by getRoot. The
 * inflate overloads build the tree and pass its root to bind. bind checks the ids in order and
 * throws a NullPointerException naming the first missing one, so every field of a returned binding
 * is non-null.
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout;

public final class UfoSunsetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberSeekbarLayout durationSeekbar;

  @NonNull
  public final TryNowSegmentLayout lightIntensity;

  /**
   * A ConstraintLayout found under the root by id, distinct from the rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout sunsetGroup;

  /**
   * Private constructor; bind is the sole caller and passes only views it has already found.
   */
  private UfoSunsetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberSeekbarLayout durationSeekbar, @NonNull TryNowSegmentLayout lightIntensity,
      @NonNull ConstraintLayout sunsetGroup) {
    this.rootView = rootView;
    this.durationSeekbar = durationSeekbar;
    this.lightIntensity = lightIntensity;
    this.sunsetGroup = sunsetGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UfoSunsetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UfoSunsetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the explicit addView below instead of the inflater, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ufo_sunset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UfoSunsetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break reports the right view. With durationSeekbar
    // found and lightIntensity absent, for example, the message names R.id.lightIntensity.
    missingId: {
      id = R.id.durationSeekbar;
      NumberSeekbarLayout durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.lightIntensity;
      TryNowSegmentLayout lightIntensity = ViewBindings.findChildViewById(rootView, id);
      if (lightIntensity == null) {
        break missingId;
      }

      id = R.id.sunsetGroup;
      ConstraintLayout sunsetGroup = ViewBindings.findChildViewById(rootView, id);
      if (sunsetGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new UfoSunsetLayoutBinding((ConstraintLayout) rootView, durationSeekbar,
          lightIntensity, sunsetGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
