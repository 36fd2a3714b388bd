/*
 * Binds the try_now_segment_layout layout and exposes four required children: a plain View
 * divider, two TextViews and a DynamicSegmentGroup. The inflate overloads produce the tree and
 * always pass its root to bind. bind looks up the ids in order and throws a NullPointerException
 * naming the first one it cannot find, so the fields of a returned binding are all non-null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup;

public final class TryNowSegmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class at R.id.divider passes the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final DynamicSegmentGroup lightSegment;

  @NonNull
  public final TextView tryNow;

  /**
   * Private, reachable only from bind once all four views have been found.
   */
  private TryNowSegmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView label, @NonNull DynamicSegmentGroup lightSegment, @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.lightSegment = lightSegment;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryNowSegmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryNowSegmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off, and addView runs only on
    // request. Passing attachToParent true with no parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.try_now_segment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryNowSegmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run divider, label, lightSegment, tryNow. A break at any step leaves id on the
    // view that failed, so with label missing the message names R.id.label even if later views are
    // also absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lightSegment;
      // The result is cast to DynamicSegmentGroup; another class at this id throws
      // ClassCastException instead of reaching the missing-view message.
      DynamicSegmentGroup lightSegment = ViewBindings.findChildViewById(rootView, id);
      if (lightSegment == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws.
      return new TryNowSegmentLayoutBinding((ConstraintLayout) rootView, divider, label,
          lightSegment, tryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
