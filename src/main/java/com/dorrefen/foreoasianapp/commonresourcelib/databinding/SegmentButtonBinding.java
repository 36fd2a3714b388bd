/*
 * Binds a layout whose root is itself a SegmentButton and has no child views to look up, so the
 * binding only wraps and returns that root.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.commonresourcelib.R;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.SegmentButton;

public final class SegmentButtonBinding implements ViewBinding {
  @NonNull
  private final SegmentButton rootView;

  private SegmentButtonBinding(@NonNull SegmentButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SegmentButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.segment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentButtonBinding bind(@NonNull View rootView) {
    // The root is the only reference kept, so a null argument is rejected with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a SegmentButton.
    return new SegmentButtonBinding((SegmentButton) rootView);
  }
}
