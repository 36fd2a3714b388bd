/*
 * Wraps the view_check_customer layout, whose ConstraintLayout root is the only view this binding
 * exposes, through getRoot. inflate builds the tree and passes it to bind, which only checks for
 * null and casts.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class ViewCheckCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewCheckCustomerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckCustomerBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookups run here. Without it, a null root
    // would pass the cast and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ViewCheckCustomerBinding((ConstraintLayout) rootView);
  }
}
