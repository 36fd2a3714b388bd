/*
 * Declares the data-binding holder for the new_payorder_recycle_item layout. It keeps final
 * references to the item's text, image and layout views, two nested bindings for child layouts,
 * and a bindable NewPayOrderItemVModel. The class is abstract: a concrete subclass implements
 * setModel, and the static methods create instances through ViewDataBinding.inflateInternal or
 * bind. The overloads without a component argument forward DataBindingUtil.getDefaultComponent(),
 * so in this class only the deprecated overloads call inflateInternal or bind directly.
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
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderItemVModel;

public abstract class NewPayorderRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOriginPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout llShopGoods;

  @NonNull
  public final RelativeLayout rlBlackcardGwpContent;

  /**
   * A nested binding object for a child layout; its views are reached through this field, not
   * through fields of this class.
   */
  @NonNull
  public final ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlShopGwpContent;

  @NonNull
  public final ActivityShopCarGwpItemChildItemBinding rlShopGwpContentChild;

  @NonNull
  public final TextView tvBuynum;

  @Bindable
  protected NewPayOrderItemVModel mModel;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding constructor;
   * the remaining arguments are only stored.
   */
  protected NewPayorderRecycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodSkuSmallText, ImageView goodsImage, TextView goodsName,
      TextView goodsOriginPrice, TextView goodsPrice, RelativeLayout llShopGoods,
      RelativeLayout rlBlackcardGwpContent,
      ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild,
      RelativeLayout rlImage, RelativeLayout rlShopGwpContent,
      ActivityShopCarGwpItemChildItemBinding rlShopGwpContentChild, TextView tvBuynum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsOriginPrice = goodsOriginPrice;
    this.goodsPrice = goodsPrice;
    this.llShopGoods = llShopGoods;
    this.rlBlackcardGwpContent = rlBlackcardGwpContent;
    this.rlBlackcardGwpContentChild = rlBlackcardGwpContentChild;
    this.rlImage = rlImage;
    this.rlShopGwpContent = rlShopGwpContent;
    this.rlShopGwpContentChild = rlShopGwpContentChild;
    this.tvBuynum = tvBuynum;
  }

  public abstract void setModel(@Nullable NewPayOrderItemVModel model);

  @Nullable
  public NewPayOrderItemVModel getModel() {
    return mModel;
  }

  @NonNull
  public static NewPayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the layout is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewPayorderRecycleItemBinding>inflateInternal(inflater, R.layout.new_payorder_recycle_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewPayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPayorderRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root of the returned binding is not attached to any
    // view group.
    return ViewDataBinding.<NewPayorderRecycleItemBinding>inflateInternal(inflater, R.layout.new_payorder_recycle_item, null, false, component);
  }

  public static NewPayorderRecycleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPayorderRecycleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding for new_payorder_recycle_item is chosen; the
    // cast assumes view was inflated from that layout.
    return (NewPayorderRecycleItemBinding)bind(component, view, R.layout.new_payorder_recycle_item);
  }
}
