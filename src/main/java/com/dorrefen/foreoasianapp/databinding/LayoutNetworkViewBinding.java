/*
 * Wraps the no-network layout, whose root LinearLayout is also its only exposed view, so bind does
 * no child lookups and cannot fail on a missing id.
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

public final class LayoutNetworkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noNetworkView;

  private LayoutNetworkViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noNetworkView) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkViewBinding bind(@NonNull View rootView) {
    // The root is checked directly because it is the only thing this binding uses.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, and the cast throws ClassCastException if rootView is not a
    // LinearLayout.
    LinearLayout noNetworkView = (LinearLayout) rootView;

    return new LayoutNetworkViewBinding((LinearLayout) rootView, noNetworkView);
  }
}
