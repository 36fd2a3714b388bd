/*
 * Binds the fragment_member_renewal_normal layout to typed fields. inflate turns the layout
 * resource into a view tree and hands it to bind. bind looks up each required child by id and
 * passes them all to the private constructor. The caller gets either a fully populated binding or
 * a NullPointerException that names the first id not found. The root RelativeLayout is kept twice:
 * privately as rootView, which getRoot returns, and publicly as llContainer.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class FragmentMemberRenewalNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goodsDetailsRecycleview;

  @NonNull
  public final ResizableImageView ivTopGoodsImg;

  @NonNull
  public final LinearLayout llBottomTitle;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvCouponPurchase;

  private FragmentMemberRenewalNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView goodsDetailsRecycleview, @NonNull ResizableImageView ivTopGoodsImg,
      @NonNull LinearLayout llBottomTitle, @NonNull RelativeLayout llContainer,
      @NonNull TextView tvCouponPurchase) {
    this.rootView = rootView;
    this.goodsDetailsRecycleview = goodsDetailsRecycleview;
    this.ivTopGoodsImg = ivTopGoodsImg;
    this.llBottomTitle = llBottomTitle;
    this.llContainer = llContainer;
    this.tvCouponPurchase = tvCouponPurchase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRenewalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without layout params from any parent
    // and is left detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRenewalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the addView call below does any attaching, while a
    // non-null parent still lets the inflater build the root's layout params from it. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_member_renewal_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRenewalNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves id holding the first
    // missing view. The order is goods_details_recycleview, iv_top_goods_img, ll_bottom_title,
    // then tv_coupon_purchase.
    missingId: {
      id = R.id.goods_details_recycleview;
      RecyclerView goodsDetailsRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_top_goods_img;
      ResizableImageView ivTopGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGoodsImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_title;
      LinearLayout llBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTitle == null) {
        break missingId;
      }

      // The container is the root itself, not a child found by id, so it needs no null check; a
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.tv_coupon_purchase;
      TextView tvCouponPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPurchase == null) {
        break missingId;
      }

      return new FragmentMemberRenewalNormalBinding((RelativeLayout) rootView,
          goodsDetailsRecycleview, ivTopGoodsImg, llBottomTitle, llContainer, tvCouponPurchase);
    }
    // Reached only through a break; the resource name of the id that failed becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
