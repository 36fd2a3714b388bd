/*
 * Binds a layout consisting of a single RadioButton and exposes it only through getRoot; there are
 * no child fields. bind checks the root for null and casts it, throwing ClassCastException for any
 * other view type.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class ItemIndicatorBearBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemIndicatorBearBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBearBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached RadioButton with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the layout params. It is added to only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_indicator_bear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBearBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemIndicatorBearBinding((RadioButton) rootView);
  }
}
