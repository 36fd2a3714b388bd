/*
 * Declares the view fields and the bindable SelectRefundModel for the item_select_refund layout.
 * setModel is abstract, so a subclass does the actual view updates. The static inflate and bind
 * methods use the default binding component unless one is passed. They then go through
 * ViewDataBinding.inflateInternal or the base bind with this layout id, which return the matching
 * concrete binding.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.refund.SelectRefundModel;

public abstract class ItemSelectRefundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView tvBuynum;

  /**
   * Read by getModel and assigned by subclasses in setModel.
   */
  @Bindable
  protected SelectRefundModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for
   * updateRegistration.
   */
  protected ItemSelectRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChoose, Button delBtn, TextView goodSkuSmallText, ImageView goodsImage,
      TextView goodsName, TextView goodsPrice, TextView tvBuynum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.delBtn = delBtn;
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.tvBuynum = tvBuynum;
  }

  public abstract void setModel(@Nullable SelectRefundModel model);

  @Nullable
  public SelectRefundModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSelectRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a DataBindingComponent get the standard
    // setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRefundBinding>inflateInternal(inflater, R.layout.item_select_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRefundBinding>inflateInternal(inflater, R.layout.item_select_refund, null, false, component);
  }

  @NonNull
  public static ItemSelectRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, and the cast expects a view inflated from
    // item_select_refund.
    return (ItemSelectRefundBinding)bind(component, view, R.layout.item_select_refund);
  }
}
