/*
 * Abstract data-binding class for the item_coupon_layout coupon row: it exposes the row's views as
 * public fields and holds the bound CouponViewModule. ItemCouponLayoutBindingImpl fills those
 * fields and implements setModel. The static inflate and bind overloads all route to
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component unless a deprecated overload is given one.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public abstract class ItemCouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView charmTv;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ResizableImageView ivDorrefenIcon;

  @NonNull
  public final TextView ivLeftCouponNameTv;

  @NonNull
  public final TextView limitAmoutTv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCouponContainerL;

  @NonNull
  public final RelativeLayout llCouponContainerR;

  @NonNull
  public final LinearLayout llCouponData;

  @NonNull
  public final LinearLayout llUseRules;

  @NonNull
  public final RoundRelativeLayout rlBgCoupon;

  @NonNull
  public final RelativeLayout rlLeftcouponLayout;

  @NonNull
  public final RelativeLayout rlLeftcouponWarranty10Layout;

  @NonNull
  public final ImageView seriesImg;

  @NonNull
  public final TextView tvCouponDes;

  @NonNull
  public final TextView tvUseDesc;

  @NonNull
  public final CheckBox useCb;

  /**
   * Bound model; it is null until setModel runs, and the subclass's executeBindings reads it when
   * the views are refreshed.
   */
  @Bindable
  protected CouponViewModule mModel;

  /**
   * _localFieldCount sizes the table of observables the base class can watch; the subclass passes
   * 8, one slot for the model and one for each of seven ObservableFields.
   */
  protected ItemCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charmTv, TextView couponNameTv, CouponView couponView, TextView endTimeTv,
      ImageView ivArrow, ResizableImageView ivDorrefenIcon, TextView ivLeftCouponNameTv,
      TextView limitAmoutTv, LinearLayout llBottom, LinearLayout llContent,
      LinearLayout llCouponContainerL, RelativeLayout llCouponContainerR,
      LinearLayout llCouponData, LinearLayout llUseRules, RoundRelativeLayout rlBgCoupon,
      RelativeLayout rlLeftcouponLayout, RelativeLayout rlLeftcouponWarranty10Layout,
      ImageView seriesImg, TextView tvCouponDes, TextView tvUseDesc, CheckBox useCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmTv = charmTv;
    this.couponNameTv = couponNameTv;
    this.couponView = couponView;
    this.endTimeTv = endTimeTv;
    this.ivArrow = ivArrow;
    this.ivDorrefenIcon = ivDorrefenIcon;
    this.ivLeftCouponNameTv = ivLeftCouponNameTv;
    this.limitAmoutTv = limitAmoutTv;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llCouponContainerL = llCouponContainerL;
    this.llCouponContainerR = llCouponContainerR;
    this.llCouponData = llCouponData;
    this.llUseRules = llUseRules;
    this.rlBgCoupon = rlBgCoupon;
    this.rlLeftcouponLayout = rlLeftcouponLayout;
    this.rlLeftcouponWarranty10Layout = rlLeftcouponWarranty10Layout;
    this.seriesImg = seriesImg;
    this.tvCouponDes = tvCouponDes;
    this.tvUseDesc = tvUseDesc;
    this.useCb = useCb;
  }

  /**
   * In ItemCouponLayoutBindingImpl this stores the model, watches it for changes, marks the
   * binding dirty and requests a rebind, so view updates are deferred rather than immediate.
   */
  public abstract void setModel(@Nullable CouponViewModule model);

  @Nullable
  public CouponViewModule getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the new view is added to root; with a null root the view is
   * inflated detached.
   */
  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponLayoutBinding>inflateInternal(inflater, R.layout.item_coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemCouponLayoutBinding>inflateInternal(inflater, R.layout.item_coupon_layout, null, false, component);
  }

  /**
   * Unlike inflate, this creates no views; the given view must already be the root of an inflated
   * item_coupon_layout.
   */
  public static ItemCouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library creates for item_coupon_layout is of this type.
    return (ItemCouponLayoutBinding)bind(component, view, R.layout.item_coupon_layout);
  }
}
