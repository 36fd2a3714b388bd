/*
 * Holds typed references to the views of the shopcar_fragment_pay_order layout and a bindable
 * PayOrderVModel. The static inflate overloads call ViewDataBinding.inflateInternal and bind calls
 * the base bind, always with this layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component. setModel is abstract and left to
 * a concrete subclass, while getModel only reads the protected mModel field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderVModel;

public abstract class ShopcarFragmentPayOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView consigneeName;

  @NonNull
  public final ImageView couponNextImg;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final LinearLayout llChooseCoupon;

  @NonNull
  public final LinearLayout llChooseInvoice;

  @NonNull
  public final TextView orderCouponTx;

  @NonNull
  public final TextView orderInvoiceTx;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvFreeShipping;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostOrder;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvStorename;

  @NonNull
  public final TextView tvTel;

  /**
   * Marked bindable for the data binding framework; it is null until a model is set, and getModel
   * reflects that.
   */
  @Bindable
  protected PayOrderVModel mModel;

  /**
   * View parameters follow the alphabetical order of the fields. Several share TextView or
   * LinearLayout, so a positional swap would compile but bind the wrong views.
   */
  protected ShopcarFragmentPayOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressLayout, TextView consigneeName, ImageView couponNextImg, TextView defaultTv,
      ImageView ivLoc, LinearLayout llChooseCoupon, LinearLayout llChooseInvoice,
      TextView orderCouponTx, TextView orderInvoiceTx, RecyclerView recyclerview,
      NestedScrollView scrollView, TextView tvAddAddress, TextView tvFreeShipping,
      TextView tvName, TextView tvPostOrder, TextView tvProvinceName, TextView tvStorename,
      TextView tvTel) {
    // Must precede the field assignments; _localFieldCount is the number of local fields the base
    // class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.consigneeName = consigneeName;
    this.couponNextImg = couponNextImg;
    this.defaultTv = defaultTv;
    this.ivLoc = ivLoc;
    this.llChooseCoupon = llChooseCoupon;
    this.llChooseInvoice = llChooseInvoice;
    this.orderCouponTx = orderCouponTx;
    this.orderInvoiceTx = orderInvoiceTx;
    this.recyclerview = recyclerview;
    this.scrollView = scrollView;
    this.tvAddAddress = tvAddAddress;
    this.tvFreeShipping = tvFreeShipping;
    this.tvName = tvName;
    this.tvPostOrder = tvPostOrder;
    this.tvProvinceName = tvProvinceName;
    this.tvStorename = tvStorename;
    this.tvTel = tvTel;
  }

  /**
   * Abstract here; a concrete subclass supplies how the model is applied, and null is allowed.
   */
  public abstract void setModel(@Nullable PayOrderVModel model);

  @Nullable
  public PayOrderVModel getModel() {
    return mModel;
  }

  @NonNull
  public static ShopcarFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; a non-null root also supplies layout params for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopcarFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shopcar_fragment_pay_order through data binding and returns it as this binding
    // type.
    return ViewDataBinding.<ShopcarFragmentPayOrderBinding>inflateInternal(inflater, R.layout.shopcar_fragment_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static ShopcarFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopcarFragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the view parentless for the caller to place.
    return ViewDataBinding.<ShopcarFragmentPayOrderBinding>inflateInternal(inflater, R.layout.shopcar_fragment_pay_order, null, false, component);
  }

  public static ShopcarFragmentPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopcarFragmentPayOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated shopcar_fragment_pay_order layout; the base bind
    // resolves the binding by this layout id before the cast.
    return (ShopcarFragmentPayOrderBinding)bind(component, view, R.layout.shopcar_fragment_pay_order);
  }
}
