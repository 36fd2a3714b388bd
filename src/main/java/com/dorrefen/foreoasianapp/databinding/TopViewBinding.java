/*
 * Binds a FrameLayout root that holds one Banner from the com.youth.banner library. bind requires
 * the Banner child with id iv_banner and throws a NullPointerException naming it when absent. The
 * inflate overloads create the root and always go through bind.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the top_view.xml layout file.
 */
public final class TopViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; not exposed as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Banner, so a view with this id of another class throws ClassCastException at lookup.
   */
  @NonNull
  public final Banner ivBanner;

  private TopViewBinding(@NonNull FrameLayout rootView, @NonNull Banner ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error names the missing view.
    int id;
    // With a single lookup, the labelled block only routes the failure to the shared throw below.
    missingId: {
      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The FrameLayout cast is checked after the Banner is found.
      return new TopViewBinding((FrameLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
