/*
 * Binds a FrameLayout-rooted layout with one TextView, tv_coupon_price. The root doubles as
 * ivItem, so bind performs a single id lookup. It throws with that view's resource name if the
 * lookup fails.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;

public final class ItemGoodsDescCouponListBinding implements ViewBinding {
  /**
   * Same FrameLayout as ivItem.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivItem;

  @NonNull
  public final TextView tvCouponPrice;

  private ItemGoodsDescCouponListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ivItem, @NonNull TextView tvCouponPrice) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvCouponPrice = tvCouponPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDescCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDescCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the FrameLayout itself. A true
    // attachToParent then needs a non-null parent for the add.
    View root = inflater.inflate(R.layout.item_goods_desc_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDescCouponListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup is needed for ivItem. A root that is not a FrameLayout throws ClassCastException
      // here, before tv_coupon_price is looked for.
      FrameLayout ivItem = (FrameLayout) rootView;

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      return new ItemGoodsDescCouponListBinding((FrameLayout) rootView, ivItem, tvCouponPrice);
    }
    // The only id that can reach here is R.id.tv_coupon_price, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
