/*
 * Binds the refund-order screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_refund_order and hands its root to bind. bind finds the add_fg frame and the
 * topBar include by id and builds the instance. A missing view makes bind throw a
 * NullPointerException that names the resource, so a returned binding always holds non-null views.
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

public final class ActivityRefundOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addFg;

  @NonNull
  public final TopbarBinding topBar;

  /**
   * Private, so every instance comes from bind after bind has checked that each view exists.
   */
  private ActivityRefundOrderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addFg,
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
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the tree is inflated without parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so that layout params are built from it, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds that lookup's id, so the
    // message below names the first missing view. On success the method returns from inside the
    // block.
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
      // The include's root is wrapped in its own TopbarBinding, so callers reach the top bar's
      // children through topBar instead of through a raw View.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRefundOrderBinding((LinearLayout) rootView, addFg, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
