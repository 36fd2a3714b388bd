/*
 * Declares the typed view holder for the payorder_recycle_item layout: six child views plus a
 * bindable PayOrderItemVModel. A concrete subclass fills the view fields through the protected
 * constructor and implements setModel. All inflate and bind factories pass
 * R.layout.payorder_recycle_item to ViewDataBinding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemVModel;

public abstract class PayorderRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvBuynum;

  /**
   * The model last given to setModel, returned by getModel. It is null until one is set.
   */
  @Bindable
  protected PayOrderItemVModel mModel;

  /**
   * _localFieldCount gives the number of observed slots, which is 1 for the model. The view
   * arguments are assigned in parameter order.
   */
  protected PayorderRecycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodSkuSmallText, ImageView goodsImage, TextView goodsName, TextView goodsPrice,
      RelativeLayout rlImage, TextView tvBuynum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.rlImage = rlImage;
    this.tvBuynum = tvBuynum;
  }

  /**
   * Implementations must store the model, observe it and schedule a rebind of the text views.
   */
  public abstract void setModel(@Nullable PayOrderItemVModel Model);

  @Nullable
  public PayOrderItemVModel getModel() {
    return mModel;
  }

  @NonNull
  public static PayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the row is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayorderRecycleItemBinding>inflateInternal(inflater, R.layout.payorder_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static PayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller is responsible for attaching the returned row view.
    return ViewDataBinding.<PayorderRecycleItemBinding>inflateInternal(inflater, R.layout.payorder_recycle_item, null, false, component);
  }

  public static PayorderRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayorderRecycleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated payorder_recycle_item layout for the cast to
    // succeed.
    return (PayorderRecycleItemBinding)bind(component, view, R.layout.payorder_recycle_item);
  }
}
