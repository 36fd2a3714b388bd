/*
 * Holds typed references to the name and tryNow text views and the segmentGroup linear layout
 * inside a dynamic_segment_group layout whose root is a ConstraintLayout. Both inflate methods end
 * in bind. bind either returns an instance with every field set or throws, so no field on a
 * returned object is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class DynamicSegmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout segmentGroup;

  @NonNull
  public final TextView tryNow;

  private DynamicSegmentGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout segmentGroup, @NonNull TextView tryNow) {
    this.rootView = rootView;
    this.name = name;
    this.segmentGroup = segmentGroup;
    this.tryNow = tryNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSegmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSegmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout params for
    // that parent while still returning the layout root. When attachToParent is true, parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dynamic_segment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSegmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if name is found but segmentGroup is not, the exception names
    // segmentGroup.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      LinearLayout segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      id = R.id.tryNow;
      TextView tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      return new DynamicSegmentGroupBinding((ConstraintLayout) rootView, name, segmentGroup, tryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
