/*
 * Wraps the root LinearLayout of the layout_prod_quality_info_item layout so callers can either
 * inflate that layout or adopt a view that is already inflated. It keeps no child view references,
 * only the root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class LayoutProdQualityInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProdQualityInfoItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProdQualityInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProdQualityInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand still lets the inflater
    // size the root from the parent's layout params, while the method returns the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_prod_quality_info_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProdQualityInfoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutProdQualityInfoItemBinding((LinearLayout) rootView);
  }
}
