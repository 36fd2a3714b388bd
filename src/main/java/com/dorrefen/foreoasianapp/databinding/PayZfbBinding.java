/*
 * Wraps the pay_zfb layout in a view binding that exposes only its root, which must be a
 * LinearLayout. No child views are held.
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

public final class PayZfbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PayZfbBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the view to the parent, so the inflated view is
    // always the one returned. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayZfbBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, hence the explicit check. The cast below throws
    // ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayZfbBinding((LinearLayout) rootView);
  }
}
