/*
 * Wraps a layout whose root is itself the RecyclerView, so the binding holds that one view twice:
 * as the private root and as the public rvType1 field.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class LayoutPointExchangeType1Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvType1;

  private LayoutPointExchangeType1Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvType1) {
    this.rootView = rootView;
    this.rvType1 = rvType1;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointExchangeType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointExchangeType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_point_exchange_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointExchangeType1Binding bind(@NonNull View rootView) {
    // No child lookup touches rootView here and casting null succeeds, so this explicit check is
    // what stops a null root from producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvType1 and getRoot() return the same object; a root of another type fails here with a
    // ClassCastException.
    RecyclerView rvType1 = (RecyclerView) rootView;

    return new LayoutPointExchangeType1Binding((RecyclerView) rootView, rvType1);
  }
}
