/*
 * Wraps the error-view layout, whose only bound view is its root. inflate builds the tree and
 * hands the root to bind, which checks it and casts it. Because no child lookups happen, binding
 * cannot fail on a missing id.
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

/**
 * Binding for layout_dorrefen_error_view. Its root LinearLayout is itself the error view, so rootView
 * and errorView hold the same object.
 */
public final class LayoutDorrefenErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  private LayoutDorrefenErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorrefenErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorrefenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_dorrefen_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorrefenErrorViewBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly even though the parameter is annotated, and the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is of any type other than LinearLayout.
    LinearLayout errorView = (LinearLayout) rootView;

    return new LayoutDorrefenErrorViewBinding((LinearLayout) rootView, errorView);
  }
}
