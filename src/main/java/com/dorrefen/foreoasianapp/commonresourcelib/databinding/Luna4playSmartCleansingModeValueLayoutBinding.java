/*
 * Binds the luna4play_smart_cleansing_mode_value_layout resource, which has a duration text, a
 * flag image, an inner ConstraintLayout, and a divider with a second text value. inflate and bind
 * together yield a holder whose five child fields are guaranteed non-null, or else an exception
 * naming the first child that could not be found.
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

public final class Luna4playSmartCleansingModeValueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ConstraintLayout phaseLayout;

  /**
   * Declared as a plain View, so any widget type at this ID satisfies the lookup.
   */
  @NonNull
  public final View tsonicDivider;

  @NonNull
  public final TextView tsonicValue;

  private Luna4playSmartCleansingModeValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationValue, @NonNull ImageView flag,
      @NonNull ConstraintLayout phaseLayout, @NonNull View tsonicDivider,
      @NonNull TextView tsonicValue) {
    this.rootView = rootView;
    this.durationValue = durationValue;
    this.flag = flag;
    this.phaseLayout = phaseLayout;
    this.tsonicDivider = tsonicDivider;
    this.tsonicValue = tsonicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Luna4playSmartCleansingModeValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Luna4playSmartCleansingModeValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource ID is fixed per binding class; the parent is only a source of LayoutParams
    // here.
    View root = inflater.inflate(R.layout.luna4play_smart_cleansing_mode_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Luna4playSmartCleansingModeValueLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order durationValue, flag, phaseLayout, tsonicDivider,
    // tsonicValue; if tsonicDivider is missing, id equals R.id.tsonicDivider at the break and
    // tsonicValue is never searched.
    missingId: {
      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      ConstraintLayout phaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.tsonicDivider;
      View tsonicDivider = ViewBindings.findChildViewById(rootView, id);
      if (tsonicDivider == null) {
        break missingId;
      }

      id = R.id.tsonicValue;
      TextView tsonicValue = ViewBindings.findChildViewById(rootView, id);
      if (tsonicValue == null) {
        break missingId;
      }

      // All five children are resolved; the root is cast to ConstraintLayout, so a layout whose
      // top element is another type fails here instead of returning.
      return new Luna4playSmartCleansingModeValueLayoutBinding((ConstraintLayout) rootView,
          durationValue, flag, phaseLayout, tsonicDivider, tsonicValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
