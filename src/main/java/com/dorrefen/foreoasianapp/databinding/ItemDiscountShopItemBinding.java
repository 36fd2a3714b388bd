/*
 * Holds the views of item_discount_shop_item for data binding: a CardView root, two ImageViews and
 * four TextViews, plus a SeckillAllShopViewModule slot. The inflate and bind overloads all go
 * through ViewDataBinding with this layout's id, which creates the concrete subclass. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopViewModule;

public abstract class ItemDiscountShopItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardvUlikeItem;

  @NonNull
  public final ImageView ivAddShopCar;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Model last passed to setModel; getModel returns it, and it is null until one is set.
   */
  @Bindable
  protected SeckillAllShopViewModule mModel;

  /**
   * The subclass supplies the views in exactly this order from its mapped array, so a reordered
   * parameter list would swap views of the same type without any error. _localFieldCount is the
   * number of observable slots it tracks.
   */
  protected ItemDiscountShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardvUlikeItem, ImageView ivAddShopCar, ImageView ivGoods, TextView tvGoodsDesc,
      TextView tvGoodsName, TextView tvOriginPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardvUlikeItem = cardvUlikeItem;
    this.ivAddShopCar = ivAddShopCar;
    this.ivGoods = ivGoods;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass decides what storing a model does; it may or may not register listeners or
   * schedule a rebind.
   */
  public abstract void setModel(@Nullable SeckillAllShopViewModule model);

  @Nullable
  public SeckillAllShopViewModule getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the inflated view is also added
   * to it.
   */
  @NonNull
  public static ItemDiscountShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, so the cast to this type
    // holds.
    return ViewDataBinding.<ItemDiscountShopItemBinding>inflateInternal(inflater, R.layout.item_discount_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscountShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscountShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root has no parent-derived layout parameters.
    return ViewDataBinding.<ItemDiscountShopItemBinding>inflateInternal(inflater, R.layout.item_discount_shop_item, null, false, component);
  }

  /**
   * For a view already inflated from item_discount_shop_item, using the default component.
   */
  public static ItemDiscountShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscountShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout id, which is cast back
    // here.
    return (ItemDiscountShopItemBinding)bind(component, view, R.layout.item_discount_shop_item);
  }
}
