/*
 * Inflates or binds a LinearLayout-rooted layout and exposes ten child views found under it: four
 * TextViews, two ImageViews and four LinearLayouts. Every path to an instance goes through bind,
 * which looks up all ten ids in a fixed order. It constructs the binding only after the last
 * lookup succeeds. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

/**
 * Holds no state beyond the eleven view references, all final and assigned once in the private
 * constructor.
 */
public final class LayoutStatusHintQualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipayPriceTv;

  @NonNull
  public final ImageView checkSelcetImg;

  @NonNull
  public final ImageView checkSelcetImg2;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWarrantyFinalPric;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout payWayLl;

  @NonNull
  public final TextView tvOrderPayAmount;

  @NonNull
  public final TextView tvWarrantyFinalPrice;

  @NonNull
  public final TextView wechatPriceTv;

  /**
   * Parameter order must match the argument order in bind: several parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  private LayoutStatusHintQualityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alipayPriceTv, @NonNull ImageView checkSelcetImg,
      @NonNull ImageView checkSelcetImg2, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWarrantyFinalPric, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout payWayLl, @NonNull TextView tvOrderPayAmount,
      @NonNull TextView tvWarrantyFinalPrice, @NonNull TextView wechatPriceTv) {
    this.rootView = rootView;
    this.alipayPriceTv = alipayPriceTv;
    this.checkSelcetImg = checkSelcetImg;
    this.checkSelcetImg2 = checkSelcetImg2;
    this.llAlipay = llAlipay;
    this.llWarrantyFinalPric = llWarrantyFinalPric;
    this.llWeixin = llWeixin;
    this.payWayLl = payWayLl;
    this.tvOrderPayAmount = tvOrderPayAmount;
    this.tvWarrantyFinalPrice = tvWarrantyFinalPrice;
    this.wechatPriceTv = wechatPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusHintQualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusHintQualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated layout itself; the explicit addView
    // keeps the returned root pointing at that layout instead of at parent.
    View root = inflater.inflate(R.layout.layout_status_hint_quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusHintQualityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these checks only decides which id is reported when several are missing: with
    // both alipay_price_tv and wechat_price_tv absent, the first check breaks and the message
    // names alipay_price_tv.
    missingId: {
      id = R.id.alipay_price_tv;
      TextView alipayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayPriceTv == null) {
        break missingId;
      }

      id = R.id.check_selcet_img;
      ImageView checkSelcetImg = ViewBindings.findChildViewById(rootView, id);
      if (checkSelcetImg == null) {
        break missingId;
      }

      id = R.id.check_selcet_img2;
      ImageView checkSelcetImg2 = ViewBindings.findChildViewById(rootView, id);
      if (checkSelcetImg2 == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_warrantyFinalPric;
      LinearLayout llWarrantyFinalPric = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyFinalPric == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.pay_way_ll;
      LinearLayout payWayLl = ViewBindings.findChildViewById(rootView, id);
      if (payWayLl == null) {
        break missingId;
      }

      id = R.id.tv_orderPayAmount;
      TextView tvOrderPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_warrantyFinalPrice;
      TextView tvWarrantyFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyFinalPrice == null) {
        break missingId;
      }

      id = R.id.wechat_price_tv;
      TextView wechatPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatPriceTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast only now,
      // after every child was found.
      return new LayoutStatusHintQualityItemBinding((LinearLayout) rootView, alipayPriceTv,
          checkSelcetImg, checkSelcetImg2, llAlipay, llWarrantyFinalPric, llWeixin, payWayLl,
          tvOrderPayAmount, tvWarrantyFinalPrice, wechatPriceTv);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
