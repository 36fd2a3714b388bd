/*
 * Binds the view_line_no_margin layout, whose root is itself the only bound view, so viewLine and
 * getRoot return the same object. No child lookup happens, and bind fails only on a null root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;

public final class ViewLineNoMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewLine;

  private ViewLineNoMarginBinding(@NonNull View rootView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the line view itself, which bind then wraps.
    View root = inflater.inflate(R.layout.view_line_no_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineNoMarginBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". Any other view is accepted, since
    // no id lookup or cast follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find, so the root is reused as viewLine.
    View viewLine = rootView;

    return new ViewLineNoMarginBinding(rootView, viewLine);
  }
}
