/*
 * Binds one inflated coupon row, rooted in a RelativeLayout, to typed fields for its icon,
 * currency symbol, price and description text. Both inflate overloads produce the view and pass it
 * to bind. bind uses the root itself as cvCenterLayout and looks up four children in a fixed
 * order. It throws a NullPointerException naming the first absent id.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class LayoutCouponCollectionSuccessfullyDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, since bind supplies the cast root for both.
   */
  @NonNull
  public final RelativeLayout cvCenterLayout;

  @NonNull
  public final AppCompatImageView ivDorrefenIcon;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponsDesc;

  private LayoutCouponCollectionSuccessfullyDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvCenterLayout, @NonNull AppCompatImageView ivDorrefenIcon,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponsDesc) {
    this.rootView = rootView;
    this.cvCenterLayout = cvCenterLayout;
    this.ivDorrefenIcon = ivDorrefenIcon;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponsDesc = tvCouponsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below. That call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coupon_collection_successfully_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponCollectionSuccessfullyDialogItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a RelativeLayout throws
      // ClassCastException straight out of bind. Every break follows an assignment to id, which
      // keeps id defined at the error path.
      RelativeLayout cvCenterLayout = (RelativeLayout) rootView;

      id = R.id.iv_dorrefen_icon;
      // The icon is typed as AppCompatImageView, so a plain ImageView with this id passes the null
      // check and then fails with ClassCastException here.
      AppCompatImageView ivDorrefenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDorrefenIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupons_desc;
      TextView tvCouponsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDesc == null) {
        break missingId;
      }

      // With all four children found, the holder is built. The root fills both rootView and
      // cvCenterLayout.
      return new LayoutCouponCollectionSuccessfullyDialogItemBinding((RelativeLayout) rootView,
          cvCenterLayout, ivDorrefenIcon, tvCoinSymbol, tvCouponPrice, tvCouponsDesc);
    }
    // Only the first missing child is reported. For example, if tv_coin_symbol and tv_coupons_desc
    // are both absent, the message names tv_coin_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
