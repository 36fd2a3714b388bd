/*
 * Gives typed access to the fragment_start_upgrade layout, whose root must be a LinearLayout, and
 * to its two required children, btn_start and close_icon; bind throws if either is absent, so a
 * returned instance always holds both.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class FragmentStartUpgradeBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the neighbouring bindings, and returned
   * as such by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView closeIcon;

  private FragmentStartUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, since
    // the root is then added to it by hand.
    View root = inflater.inflate(R.layout.fragment_start_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentStartUpgradeBinding((LinearLayout) rootView, btnStart, closeIcon);
    }
    // If btn_start is absent, close_icon is never checked and the message ends with
    // ':id/btn_start'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
