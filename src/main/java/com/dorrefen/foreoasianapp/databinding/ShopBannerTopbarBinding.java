/*
 * Holds typed references to a top bar whose root RelativeLayout contains two images, the cart
 * count text and two further texts. inflate always inflates without attaching and then adds the
 * root to the parent itself if asked, so bind always receives the layout root. bind looks up each
 * required child by id. It returns a filled instance, or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ShopBannerTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shopCar;

  @NonNull
  public final ImageView shopClassify;

  @NonNull
  public final TextView shopcarNum;

  /**
   * The same object as the root, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout topBarShop;

  @NonNull
  public final TextView tvShopClassify;

  @NonNull
  public final TextView tvShopTopbarTitle;

  private ShopBannerTopbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shopCar,
      @NonNull ImageView shopClassify, @NonNull TextView shopcarNum,
      @NonNull RelativeLayout topBarShop, @NonNull TextView tvShopClassify,
      @NonNull TextView tvShopTopbarTitle) {
    this.rootView = rootView;
    this.shopCar = shopCar;
    this.shopClassify = shopClassify;
    this.shopcarNum = shopcarNum;
    this.topBarShop = topBarShop;
    this.tvShopClassify = tvShopClassify;
    this.tvShopTopbarTitle = tvShopTopbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBannerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBannerTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate returning the layout root rather than the
    // parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_banner_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBannerTopbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, so the
    // code after the block knows which one to report.
    missingId: {
      id = R.id.shopCar;
      ImageView shopCar = ViewBindings.findChildViewById(rootView, id);
      if (shopCar == null) {
        break missingId;
      }

      id = R.id.shop_classify;
      ImageView shopClassify = ViewBindings.findChildViewById(rootView, id);
      if (shopClassify == null) {
        break missingId;
      }

      id = R.id.shopcar_num;
      TextView shopcarNum = ViewBindings.findChildViewById(rootView, id);
      if (shopcarNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout topBarShop = (RelativeLayout) rootView;

      id = R.id.tv_shop_classify;
      TextView tvShopClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvShopClassify == null) {
        break missingId;
      }

      id = R.id.tv_shop_topbar_title;
      TextView tvShopTopbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTopbarTitle == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded.
      return new ShopBannerTopbarBinding((RelativeLayout) rootView, shopCar, shopClassify,
          shopcarNum, topBarShop, tvShopClassify, tvShopTopbarTitle);
    }
    // Converts the recorded id into its resource name, such as
    // "com.dorrefen.foreoasianapp:id/shopcar_num", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
