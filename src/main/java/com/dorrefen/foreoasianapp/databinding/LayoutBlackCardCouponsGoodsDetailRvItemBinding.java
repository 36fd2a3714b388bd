/*
 * Binds a layout consisting of a single ResizableImageView, which is both the root and the ivGoods
 * field. Both inflate methods lead to bind, which needs no child lookups, so it can fail only on a
 * null or wrongly typed root.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutBlackCardCouponsGoodsDetailRvItemBinding implements ViewBinding {
  @NonNull
  private final ResizableImageView rootView;

  @NonNull
  public final ResizableImageView ivGoods;

  private LayoutBlackCardCouponsGoodsDetailRvItemBinding(@NonNull ResizableImageView rootView,
      @NonNull ResizableImageView ivGoods) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
  }

  @Override
  @NonNull
  public ResizableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlackCardCouponsGoodsDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlackCardCouponsGoodsDetailRvItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_black_card_coupons_goods_detail_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlackCardCouponsGoodsDetailRvItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding holding null references, so a null
    // root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image view, so no lookup is needed; a root of another class throws
    // ClassCastException here.
    ResizableImageView ivGoods = (ResizableImageView) rootView;

    return new LayoutBlackCardCouponsGoodsDetailRvItemBinding((ResizableImageView) rootView,
         ivGoods);
  }
}
