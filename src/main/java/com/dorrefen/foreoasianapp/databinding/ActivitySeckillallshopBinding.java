/*
 * Binds the seckillallshop screen, a LinearLayout holding a single add_fg FrameLayout, to typed
 * fields. inflate builds the tree from R.layout.activity_seckillallshop and hands its root to
 * bind. bind checks the frame and builds the binding, or throws a NullPointerException that names
 * the id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ActivitySeckillallshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addFg;

  /**
   * Private, so every instance comes from bind with addFg already checked as non-null.
   */
  private ActivitySeckillallshopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addFg) {
    this.rootView = rootView;
    this.addFg = addFg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeckillallshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeckillallshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done afterward. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_seckillallshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeckillallshopBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: the single lookup throws directly at the point
    // of failure.
    int id = R.id.add_fg;
    FrameLayout addFg = ViewBindings.findChildViewById(rootView, id);
    if (addFg == null) {
      // getResourceName turns the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
    return new ActivitySeckillallshopBinding((LinearLayout) rootView, addFg);
  }
}
