/*
 * Wraps a layout whose root is a SwipeBackLayout and which binds no child views. The inflate
 * overloads create the view and hand it to bind, which only casts the root, so rootView and swipe
 * always refer to the same object.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.swipLib.SwipeBackLayout;

/**
 * A view binding class for the swipeback_layout.xml layout file.
 */
public final class SwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  /**
   * The raw reference to the root view of the swipeback_layout.xml layout file.
   */
  @NonNull
  public final SwipeBackLayout swipe;

  /**
   * Both arguments are the same SwipeBackLayout instance when called from bind.
   */
  private SwipebackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipe) {
    this.rootView = rootView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipebackLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported directly by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException rather than the NullPointerException used
    // for missing views.
    SwipeBackLayout swipe = (SwipeBackLayout) rootView;

    return new SwipebackLayoutBinding((SwipeBackLayout) rootView, swipe);
  }
}
