/*
 * Binds faq400_advance_microcurrent_pattern_layout: a ConstraintLayout root containing a nested
 * ConstraintLayout named patten, two image views and three text views. The six references are
 * filled in bind, which every inflate call ends in. Because the constructor is private, bind is
 * the only way to get an instance.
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

public final class Faq400AdvanceMicrocurrentPatternLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found below the root; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout patten;

  @NonNull
  public final ImageView patternArrow;

  @NonNull
  public final ImageView patternIcon;

  @NonNull
  public final TextView patternName;

  @NonNull
  public final TextView patternNo;

  @NonNull
  public final TextView tryNow;

  private Faq400AdvanceMicrocurrentPatternLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout patten, @NonNull ImageView patternArrow,
      @NonNull ImageView patternIcon, @NonNull TextView patternName, @NonNull TextView patternNo,
      @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.patten = patten;
    this.patternArrow = patternArrow;
    this.patternIcon = patternIcon;
    this.patternName = patternName;
    this.patternNo = patternNo;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentPatternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentPatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. When parent is null, the root is inflated
    // without parent-derived params.
    View root = inflater.inflate(R.layout.faq400_advance_microcurrent_pattern_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Faq400AdvanceMicrocurrentPatternLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.patten;
      ConstraintLayout patten = ViewBindings.findChildViewById(rootView, id);
      if (patten == null) {
        break missingId;
      }

      id = R.id.patternArrow;
      ImageView patternArrow = ViewBindings.findChildViewById(rootView, id);
      if (patternArrow == null) {
        break missingId;
      }

      id = R.id.patternIcon;
      ImageView patternIcon = ViewBindings.findChildViewById(rootView, id);
      if (patternIcon == null) {
        break missingId;
      }

      id = R.id.patternName;
      TextView patternName = ViewBindings.findChildViewById(rootView, id);
      if (patternName == null) {
        break missingId;
      }

      id = R.id.patternNo;
      TextView patternNo = ViewBindings.findChildViewById(rootView, id);
      if (patternNo == null) {
        break missingId;
      }

      // R.id values are shared across the module's layouts, so this is the same tryNow constant
      // that DynamicSegmentGroupBinding uses. Each bind searches only under its own root, so the
      // two never clash.
      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      return new Faq400AdvanceMicrocurrentPatternLayoutBinding((ConstraintLayout) rootView, patten,
          patternArrow, patternIcon, patternName, patternNo, tryNow);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
