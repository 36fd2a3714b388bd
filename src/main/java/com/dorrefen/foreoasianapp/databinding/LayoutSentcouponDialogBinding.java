/*
 * Gives typed access to the layout_sentcoupon_dialog layout: a PercentRelativeLayout holding an
 * ImageView and a RatioImageView. Inflation produces the root, and bind finds both children or
 * throws.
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

public final class LayoutSentcouponDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RatioImageView riv;

  private LayoutSentcouponDialogBinding(@NonNull PercentRelativeLayout rootView,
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
  public static LayoutSentcouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSentcouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to it depends on attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_sentcoupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSentcouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // iv_cancle is checked first, so if both children are missing the message names iv_cancle, not
    // riv.
    missingId: {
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

      // The root must itself be a PercentRelativeLayout or this cast throws ClassCastException
      // after both lookups pass.
      return new LayoutSentcouponDialogBinding((PercentRelativeLayout) rootView, ivCancle, riv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
