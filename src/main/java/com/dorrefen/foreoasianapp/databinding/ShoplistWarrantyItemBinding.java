/*
 * Holds direct references to the views of one product list item: image, name, price, details area
 * and an add-to-cart button inside its own container. inflate builds the layout and passes it to
 * bind. bind looks up each of the seven children by id in a fixed order and returns a binding only
 * when all seven are present; otherwise it throws a NullPointerException naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ShoplistWarrantyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToShopcar;

  @NonNull
  public final RelativeLayout cardvUlikeItem;

  @NonNull
  public final LinearLayout detailsLl;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout rlAddToCar;

  /**
   * Private, so instances come only from bind, which supplies only non-null views.
   */
  private ShoplistWarrantyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToShopcar, @NonNull RelativeLayout cardvUlikeItem,
      @NonNull LinearLayout detailsLl, @NonNull ImageView goodsImage, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull RelativeLayout rlAddToCar) {
    this.rootView = rootView;
    this.addToShopcar = addToShopcar;
    this.cardvUlikeItem = cardvUlikeItem;
    this.detailsLl = detailsLl;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.rlAddToCar = rlAddToCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoplistWarrantyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating, so attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.shoplist_warranty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistWarrantyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters: the first missing id in this sequence is the one named in the error.
    missingId: {
      id = R.id.add_to_shopcar;
      ImageView addToShopcar = ViewBindings.findChildViewById(rootView, id);
      if (addToShopcar == null) {
        break missingId;
      }

      id = R.id.cardv_ulike_item;
      RelativeLayout cardvUlikeItem = ViewBindings.findChildViewById(rootView, id);
      if (cardvUlikeItem == null) {
        break missingId;
      }

      id = R.id.details_ll;
      LinearLayout detailsLl = ViewBindings.findChildViewById(rootView, id);
      if (detailsLl == null) {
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

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.rl_addToCar;
      RelativeLayout rlAddToCar = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToCar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ShoplistWarrantyItemBinding((RelativeLayout) rootView, addToShopcar, cardvUlikeItem,
          detailsLl, goodsImage, goodsName, goodsPrice, rlAddToCar);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
