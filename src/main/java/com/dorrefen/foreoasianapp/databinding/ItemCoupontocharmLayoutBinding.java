/*
 * Holds the views of item_coupontocharm_layout for data binding: eighteen final view references
 * plus the CharmValueToCouponViewModule bound to them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and that call
 * builds the concrete subclass. The subclass supplies setModel and pushes model values into the
 * views. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.cardview.YcCardView;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public abstract class ItemCoupontocharmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView charmTv;

  @NonNull
  public final YcCardView couponBg;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final ImageView customImageImg;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView ivArrow;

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
  public final LinearLayout llUseRules;

  @NonNull
  public final RoundRelativeLayout rlBgCoupon;

  @NonNull
  public final ImageView seriesImg;

  @NonNull
  public final TextView tvCouponDes;

  @NonNull
  public final TextView tvUseDesc;

  @NonNull
  public final CheckBox useCb;

  @Bindable
  protected CharmValueToCouponViewModule mModel;

  /**
   * The subclass passes the views in this exact parameter order, cast from its mapped bindings
   * array, so reordering parameters silently swaps views. _localFieldCount is the number of
   * observable slots the subclass registers listeners in.
   */
  protected ItemCoupontocharmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView charmTv, YcCardView couponBg, TextView couponNameTv, CouponView couponView,
      ImageView customImageImg, TextView endTimeTv, ImageView ivArrow, TextView limitAmoutTv,
      LinearLayout llBottom, LinearLayout llContent, LinearLayout llCouponContainerL,
      RelativeLayout llCouponContainerR, LinearLayout llUseRules,
      RoundRelativeLayout rlBgCoupon, ImageView seriesImg, TextView tvCouponDes, TextView tvUseDesc,
      CheckBox useCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmTv = charmTv;
    this.couponBg = couponBg;
    this.couponNameTv = couponNameTv;
    this.couponView = couponView;
    this.customImageImg = customImageImg;
    this.endTimeTv = endTimeTv;
    this.ivArrow = ivArrow;
    this.limitAmoutTv = limitAmoutTv;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llCouponContainerL = llCouponContainerL;
    this.llCouponContainerR = llCouponContainerR;
    this.llUseRules = llUseRules;
    this.rlBgCoupon = rlBgCoupon;
    this.seriesImg = seriesImg;
    this.tvCouponDes = tvCouponDes;
    this.tvUseDesc = tvUseDesc;
    this.useCb = useCb;
  }

  /**
   * The subclass stores the model, registers for its changes and schedules a rebind so the bound
   * TextViews pick up its values.
   */
  public abstract void setModel(@Nullable CharmValueToCouponViewModule model);

  @Nullable
  public CharmValueToCouponViewModule getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters for the inflated views; attachToRoot decides whether the
   * result is also added to root.
   */
  @NonNull
  public static ItemCoupontocharmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoupontocharmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_coupontocharm_layout and returns the binding object
    // created for that layout id, which this cast to the abstract type relies on.
    return ViewDataBinding.<ItemCoupontocharmLayoutBinding>inflateInternal(inflater, R.layout.item_coupontocharm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoupontocharmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCoupontocharmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates without a parent, so the root view gets no
    // parent-derived layout parameters and is not attached anywhere.
    return ViewDataBinding.<ItemCoupontocharmLayoutBinding>inflateInternal(inflater, R.layout.item_coupontocharm_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example a recycled item view; uses the
   * default binding component.
   */
  public static ItemCoupontocharmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCoupontocharmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id and returns it as a
    // ViewDataBinding, hence the cast back to this type.
    return (ItemCoupontocharmLayoutBinding)bind(component, view, R.layout.item_coupontocharm_layout);
  }
}
