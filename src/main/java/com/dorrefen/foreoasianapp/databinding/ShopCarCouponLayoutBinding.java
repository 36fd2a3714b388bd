/*
 * Binds the coupon row layout, whose root LinearLayout holds three text views, an image and a
 * divider view. inflate builds the view tree unattached and optionally adds it to the parent. bind
 * then resolves each child by id, returning a filled instance or throwing a NullPointerException
 * that names the first missing id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ShopCarCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btvCoupon;

  @NonNull
  public final TextView ivCoupon;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvCoupon;

  /**
   * Typed as a plain View, so any widget with the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ShopCarCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btvCoupon,
      @NonNull TextView ivCoupon, @NonNull ImageView ivOk, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvCoupon, @NonNull View vLine) {
    this.rootView = rootView;
    this.btvCoupon = btvCoupon;
    this.ivCoupon = ivCoupon;
    this.ivOk = ivOk;
    this.llCoupon = llCoupon;
    this.tvCoupon = tvCoupon;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.shop_car_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving its id in id; for example, if
    // iv_ok is absent, btv_coupon and iv_coupon were found and the message names iv_ok.
    missingId: {
      id = R.id.btv_coupon;
      TextView btvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btvCoupon == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      TextView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // llCoupon is the root itself, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llCoupon = (LinearLayout) rootView;

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ShopCarCouponLayoutBinding((LinearLayout) rootView, btvCoupon, ivCoupon, ivOk,
          llCoupon, tvCoupon, vLine);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
