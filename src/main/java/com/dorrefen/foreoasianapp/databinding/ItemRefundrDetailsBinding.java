/*
 * Declares the bound view fields and the model slot for a refund-detail item layout, leaving
 * setModel to a subclass. The static inflate and bind methods go through ViewDataBinding with this
 * layout id and either the default component or one passed in, and return the result typed as this
 * class. Callers supply a RefundDetailsIttemViewModule through setModel and read it back with
 * getModel.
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
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundDetailsIttemViewModule;

public abstract class ItemRefundrDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ActivityShopCarGwpItemChildItemBinding include;

  @NonNull
  public final TextView increaseGoodsNum;

  @NonNull
  public final RelativeLayout llGoodsData;

  @NonNull
  public final LinearLayout llGoodsInfoDesc;

  @NonNull
  public final RelativeLayout rlBlackcardGwpContent;

  @NonNull
  public final ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild;

  @NonNull
  public final RelativeLayout rlGoodsImg;

  @NonNull
  public final RelativeLayout rlShopGwpContent;

  /**
   * Marked bindable for the data-binding system; null until a model is stored.
   */
  @Bindable
  protected RefundDetailsIttemViewModule mModel;

  /**
   * A subclass passes views already mapped from the layout; _localFieldCount is the number of
   * observable fields it tracks, and it is forwarded to the base binding unchanged.
   */
  protected ItemRefundrDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodSkuSmallText, ImageView goodsImage, TextView goodsName, TextView goodsPrice,
      ActivityShopCarGwpItemChildItemBinding include, TextView increaseGoodsNum,
      RelativeLayout llGoodsData, LinearLayout llGoodsInfoDesc,
      RelativeLayout rlBlackcardGwpContent,
      ActivityShopCarBlackcardGwpItemChildItemBinding rlBlackcardGwpContentChild,
      RelativeLayout rlGoodsImg, RelativeLayout rlShopGwpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.include = include;
    this.increaseGoodsNum = increaseGoodsNum;
    this.llGoodsData = llGoodsData;
    this.llGoodsInfoDesc = llGoodsInfoDesc;
    this.rlBlackcardGwpContent = rlBlackcardGwpContent;
    this.rlBlackcardGwpContentChild = rlBlackcardGwpContentChild;
    this.rlGoodsImg = rlGoodsImg;
    this.rlShopGwpContent = rlShopGwpContent;
  }

  /**
   * Implementations decide how the model reaches the views; null is allowed.
   */
  public abstract void setModel(@Nullable RefundDetailsIttemViewModule model);

  @Nullable
  public RefundDetailsIttemViewModule getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRefundrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument variant takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation of this layout id, so the same attach rules
    // as LayoutInflater apply.
    return ViewDataBinding.<ItemRefundrDetailsBinding>inflateInternal(inflater, R.layout.item_refundr_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params.
    return ViewDataBinding.<ItemRefundrDetailsBinding>inflateInternal(inflater, R.layout.item_refundr_details, null, false, component);
  }

  public static ItemRefundrDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundrDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id and narrows it to this
    // type.
    return (ItemRefundrDetailsBinding)bind(component, view, R.layout.item_refundr_details);
  }
}
