/*
 * Binds the layout_share_1_dialog layout, whose PercentRelativeLayout root holds an ImageView and
 * a RatioImageView, to two final fields. The inflate methods inflate that layout and pass the root
 * to bind. bind requires both children to be present and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.RatioImageView;

public final class LayoutShare1DialogBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout, the class bind casts the root to; getRoot returns it with that
   * type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RatioImageView riv;

  private LayoutShare1DialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivCancle, @NonNull RatioImageView riv) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.riv = riv;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShare1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShare1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is a separate step taken when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShare1DialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If iv_cancle is absent, the check stops at once, so riv is never searched and id still
      // holds iv_cancle's id.
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.riv;
      RatioImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      return new LayoutShare1DialogBinding((PercentRelativeLayout) rootView, ivCancle, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
