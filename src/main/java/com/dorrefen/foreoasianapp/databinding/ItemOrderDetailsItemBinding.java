/*
 * Typed handle for item_order_details_item, a goods row holding text, image and layout views. It
 * also holds two nested bindings, include and rlBlackcardGwpContentChild, which wrap included
 * child layouts rather than plain views. The constructor stores every reference once in a final
 * field, and the model slot uses MyOrderDetailsIttemViewModule, the same type as the image item.
 * Callers get an instance from inflate to build the tree, or from bind to wrap an existing one;
 * both are cast back to this type from a concrete subclass.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.MyOrderDetailsIttemViewModule;

public abstract class ItemOrderDetailsItemBinding extends ViewDataBinding {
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
  public final TextView goodsPrice2;

  @NonNull
  public final LinearLayout goodsPriceLl;

  /**
   * A binding object for an included layout, not a View. Its own views are reached through its
   * fields, and its top view through getRoot().
   */
  @NonNull
  public final ActivityShopCarGwpItemChildItemBinding include;

  @NonNull
  public final TextView increaseGoodsNum;

  @NonNull
  public final LinearLayout llGoodsInfoDesc;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout rlBlackcardGwpContent;

  /**
   * Also a nested binding rather than a view; rlBlackcardGwpContent is held separately as a
   * RelativeLayout.
   */
  @NonNull
  public final ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild;

  @NonNull
  public final RelativeLayout rlGoodsImg;

  @NonNull
  public final RelativeLayout rlShopGwpContent;

  @NonNull
  public final TextView tvRefund;

  /**
   * Read through getModel; writes go through the subclass's setModel.
   */
  @Bindable
  protected MyOrderDetailsIttemViewModule mModel;

  /**
   * Sixteen references arrive in parameter-list order, so a subclass must pass them in exactly
   * this order. Swapping two arguments of the same type, such as two TextViews, would compile but
   * wire the wrong views.
   */
  protected ItemOrderDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodSkuSmallText, ImageView goodsImage, TextView goodsName,
      TextView goodsOriginPrice, TextView goodsPrice, TextView goodsPrice2,
      LinearLayout goodsPriceLl, ActivityShopCarGwpItemChildItemBinding include,
      TextView increaseGoodsNum, LinearLayout llGoodsInfoDesc, TextView priceText,
      RelativeLayout rlBlackcardGwpContent,
      ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild,
      RelativeLayout rlGoodsImg, RelativeLayout rlShopGwpContent, TextView tvRefund) {
    // super must run before the fields are assigned, and _localFieldCount sizes the parent's table
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsOriginPrice = goodsOriginPrice;
    this.goodsPrice = goodsPrice;
    this.goodsPrice2 = goodsPrice2;
    this.goodsPriceLl = goodsPriceLl;
    this.include = include;
    this.increaseGoodsNum = increaseGoodsNum;
    this.llGoodsInfoDesc = llGoodsInfoDesc;
    this.priceText = priceText;
    this.rlBlackcardGwpContent = rlBlackcardGwpContent;
    this.rlBlackcardGwpContentChild = rlBlackcardGwpContentChild;
    this.rlGoodsImg = rlGoodsImg;
    this.rlShopGwpContent = rlShopGwpContent;
    this.tvRefund = tvRefund;
  }

  public abstract void setModel(@Nullable MyOrderDetailsIttemViewModule model);

  @Nullable
  public MyOrderDetailsIttemViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailsItemBinding>inflateInternal(inflater, R.layout.item_order_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and attachToRoot false.
    return ViewDataBinding.<ItemOrderDetailsItemBinding>inflateInternal(inflater, R.layout.item_order_details_item, null, false, component);
  }

  public static ItemOrderDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_order_details_item; the cast narrows the general bind result.
    return (ItemOrderDetailsItemBinding)bind(component, view, R.layout.item_order_details_item);
  }
}
