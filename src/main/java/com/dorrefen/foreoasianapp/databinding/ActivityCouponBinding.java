/*
 * Binds the activity_coupon layout to typed fields: its LinearLayout root, a FrameLayout and an
 * included top bar. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child by id and throws on the first one that is absent. Instances are built only
 * through bind.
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

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addFg;

  @NonNull
  public final TopbarBinding topBar;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addFg,
      @NonNull TopbarBinding topBar) {
    this.rootView = rootView;
    this.addFg = addFg;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // gets the right view; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found, which the code after the block turns into a message.
    missingId: {
      id = R.id.add_fg;
      FrameLayout addFg = ViewBindings.findChildViewById(rootView, id);
      if (addFg == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is kept as its own TopbarBinding, so its children are reached through that
      // binding rather than through fields here.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      return new ActivityCouponBinding((LinearLayout) rootView, addFg, binding_topBar);
    }
    // getResourceName gives the "package:type/entry" form, so a missing add_fg yields a message
    // ending in id/add_fg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
