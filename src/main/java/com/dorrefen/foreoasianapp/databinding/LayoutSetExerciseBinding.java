/*
 * Wraps the layout_set_exercise card, a CardView root with a SeekBar, two ImageViews and two
 * TextViews, in an object whose fields point straight at those views. Inflating through either
 * inflate method and binding an existing root both finish in bind. bind looks up each child by id
 * in a fixed order and returns a binding only when none is missing.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutSetExerciseBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SeekBar chartViewExer;

  @NonNull
  public final ImageView ivExer;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShowExerTime;

  private LayoutSetExerciseBinding(@NonNull CardView rootView, @NonNull SeekBar chartViewExer,
      @NonNull ImageView ivExer, @NonNull ImageView line, @NonNull TextView title,
      @NonNull TextView tvShowExerTime) {
    this.rootView = rootView;
    this.chartViewExer = chartViewExer;
    this.ivExer = ivExer;
    this.line = line;
    this.title = title;
    this.tvShowExerTime = tvShowExerTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_exercise, parent, false);
    if (attachToParent) {
      // Adding here, instead of inflating with true, keeps the return value as the inflated root
      // itself, so bind receives the layout's own root. parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field order, and each sets id before searching: if both iv_exer and
      // title were absent, the break after iv_exer fires first, so iv_exer is the one reported.
      id = R.id.chartViewExer;
      SeekBar chartViewExer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewExer == null) {
        break missingId;
      }

      id = R.id.iv_exer;
      ImageView ivExer = ViewBindings.findChildViewById(rootView, id);
      if (ivExer == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_showExerTime;
      TextView tvShowExerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExerTime == null) {
        break missingId;
      }

      return new LayoutSetExerciseBinding((CardView) rootView, chartViewExer, ivExer, line, title,
          tvShowExerTime);
    }
    // getResourceName turns the int id back into a package:type/entry string, ending in
    // id/tv_showExerTime for the last lookup, which reads better in a crash log than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
