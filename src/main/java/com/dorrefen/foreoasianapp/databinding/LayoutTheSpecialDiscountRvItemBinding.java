/*
 * Wraps the special-discount list item layout so callers get typed references to its views instead
 * of looking them up by ID. The views are two TextViews, an ImageView, a ResizableImageView, a
 * nested ConstraintLayout, and a custom pager with its custom indicator, all under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves every required child in
 * a fixed order and builds the holder only when all of them are found, so each public field is
 * non-null once an instance exists. Callers read the fields directly and place the item through
 * getRoot.
 */
package com.dorrefen.foreoasianapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CompatibleHeightForScrollViewViewPager;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;

public final class LayoutTheSpecialDiscountRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecialDiscountProductList;

  @NonNull
  public final CustomViewPagerIndicator indicatorVpSpecialDiscountProduct;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ResizableImageView ivVipTheSpecialDiscount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTheSpecialDiscountTitle;

  @NonNull
  public final CompatibleHeightForScrollViewViewPager vpSpecialDiscountProductList;

  /**
   * Only bind calls this constructor, and the constructor checks nothing itself; it relies on bind
   * having resolved every view beforehand.
   */
  private LayoutTheSpecialDiscountRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpecialDiscountProductList,
      @NonNull CustomViewPagerIndicator indicatorVpSpecialDiscountProduct,
      @NonNull ImageView ivArrowRight, @NonNull ResizableImageView ivVipTheSpecialDiscount,
      @NonNull TextView tvMore, @NonNull TextView tvTheSpecialDiscountTitle,
      @NonNull CompatibleHeightForScrollViewViewPager vpSpecialDiscountProductList) {
    this.rootView = rootView;
    this.clSpecialDiscountProductList = clSpecialDiscountProductList;
    this.indicatorVpSpecialDiscountProduct = indicatorVpSpecialDiscountProduct;
    this.ivArrowRight = ivArrowRight;
    this.ivVipTheSpecialDiscount = ivVipTheSpecialDiscount;
    this.tvMore = tvMore;
    this.tvTheSpecialDiscountTitle = tvTheSpecialDiscountTitle;
    this.vpSpecialDiscountProductList = vpSpecialDiscountProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than View, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static LayoutTheSpecialDiscountRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes get no LayoutParams from a
    // container, and nothing is attached; the caller adds getRoot itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheSpecialDiscountRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams that suit
    // the parent. Attaching is done separately so that bind always receives the layout's own root;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_the_special_discount_rv_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheSpecialDiscountRvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code with id still holding
    // the failing ID. For example, if both iv_arrow_right and tv_more are absent, only
    // iv_arrow_right is reported because it is checked first.
    missingId: {
      id = R.id.cl_special_discount_product_list;
      // findChildViewById searches the views below the root and gives null when none of them has
      // the ID.
      ConstraintLayout clSpecialDiscountProductList = ViewBindings.findChildViewById(rootView, id);
      if (clSpecialDiscountProductList == null) {
        break missingId;
      }

      id = R.id.indicator_vp_special_discount_product;
      CustomViewPagerIndicator indicatorVpSpecialDiscountProduct =
          ViewBindings.findChildViewById(rootView, id);
      if (indicatorVpSpecialDiscountProduct == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_vip_the_special_discount;
      ResizableImageView ivVipTheSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTheSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_the_special_discount_title;
      TextView tvTheSpecialDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTheSpecialDiscountTitle == null) {
        break missingId;
      }

      id = R.id.vp_special_discount_product_list;
      CompatibleHeightForScrollViewViewPager vpSpecialDiscountProductList =
          ViewBindings.findChildViewById(rootView, id);
      if (vpSpecialDiscountProductList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new LayoutTheSpecialDiscountRvItemBinding((ConstraintLayout) rootView,
          clSpecialDiscountProductList, indicatorVpSpecialDiscountProduct, ivArrowRight,
          ivVipTheSpecialDiscount, tvMore, tvTheSpecialDiscountTitle, vpSpecialDiscountProductList);
    }
    // This is reached only through a break, and it turns the numeric ID of the first missing view
    // back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "com.dorrefen.foreoasianapp:id/tv_more".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
