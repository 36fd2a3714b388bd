/*
 * Holds direct references to the views of one warranty list item, a RelativeLayout root with a
 * checkbox, image, name, price, SKU text, quantity controls and a buy button. inflate creates the
 * layout and hands it to bind, which looks up each child by id in a fixed order. bind either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ShoplistNewWarrantyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final TextView deployTv;

  @NonNull
  public final TextView goodSkuSmallText;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView increaseGoodsNum;

  @NonNull
  public final RelativeLayout llGoodSkuSmallText;

  @NonNull
  public final TextView reduceGoodsNum;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Private, so instances come only from bind, which supplies only non-null views.
   */
  private ShoplistNewWarrantyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyNow,
      @NonNull CheckBox cbChoose, @NonNull TextView deployTv, @NonNull TextView goodSkuSmallText,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsNum,
      @NonNull TextView goodsPrice, @NonNull TextView increaseGoodsNum,
      @NonNull RelativeLayout llGoodSkuSmallText, @NonNull TextView reduceGoodsNum,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.cbChoose = cbChoose;
    this.deployTv = deployTv;
    this.goodSkuSmallText = goodSkuSmallText;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.increaseGoodsNum = increaseGoodsNum;
    this.llGoodSkuSmallText = llGoodSkuSmallText;
    this.reduceGoodsNum = reduceGoodsNum;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ShoplistNewWarrantyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistNewWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand; attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shoplist_new_warranty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistNewWarrantyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order, so when several views are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.cb_choose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.deploy_tv;
      TextView deployTv = ViewBindings.findChildViewById(rootView, id);
      if (deployTv == null) {
        break missingId;
      }

      id = R.id.goodSkuSmallText;
      TextView goodSkuSmallText = ViewBindings.findChildViewById(rootView, id);
      if (goodSkuSmallText == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.increase_goods_num;
      TextView increaseGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (increaseGoodsNum == null) {
        break missingId;
      }

      id = R.id.ll_goodSkuSmallText;
      RelativeLayout llGoodSkuSmallText = ViewBindings.findChildViewById(rootView, id);
      if (llGoodSkuSmallText == null) {
        break missingId;
      }

      id = R.id.reduce_goods_num;
      TextView reduceGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (reduceGoodsNum == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ShoplistNewWarrantyItemBinding((RelativeLayout) rootView, buyNow, cbChoose,
          deployTv, goodSkuSmallText, goodsImage, goodsName, goodsNum, goodsPrice,
          increaseGoodsNum, llGoodSkuSmallText, reduceGoodsNum, rlImage);
    }
    // Turns the numeric id into its resource name so that the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
