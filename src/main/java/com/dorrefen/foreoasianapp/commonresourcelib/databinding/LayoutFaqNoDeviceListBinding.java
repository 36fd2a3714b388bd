/*
 * Wraps the root ConstraintLayout of the layout_faq_no_device_list layout, either by inflating
 * that layout or by adopting a view already inflated from it. Both inflate overloads end in bind,
 * which only checks for null and casts, because this layout exposes no child views to look up.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.commonresourcelib.R;

public final class LayoutFaqNoDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFaqNoDeviceListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqNoDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqNoDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand afterwards, and passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_faq_no_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqNoDeviceListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new LayoutFaqNoDeviceListBinding((ConstraintLayout) rootView);
  }
}
