/*
 * Binds the views of the layout_shop_discount_desc_dialog layout, a RelativeLayout tree, into
 * twenty-one final public fields. Creation always flows through bind, either directly with a view
 * the caller already has or through the inflate methods, which inflate the layout first. bind
 * looks up each child by id in a fixed order, and the private constructor runs only when every
 * lookup returned a view, so all fields are non-null. Six fields are typed as MoneyTextView, so
 * the layout's views for those ids must be of that type or a subclass.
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
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;

public final class LayoutShopDiscountDescDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view given to bind, not a looked-up child, and rlContent is
   * a separate descendant found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted for bottom_view. The same holds for
   * viewCancle.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final LinearLayout llGwp;

  @NonNull
  public final LinearLayout llMemberDiscount;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final LinearLayout llTvAllActivityPrice;

  @NonNull
  public final LinearLayout llTvAllCouponPrice;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * One of six MoneyTextView fields. The lookup's generic result is cast to this type on
   * assignment, so a plain TextView under this id throws ClassCastException in bind.
   */
  @NonNull
  public final MoneyTextView tvAllActivityPrice;

  @NonNull
  public final MoneyTextView tvAllChoosePrice;

  @NonNull
  public final MoneyTextView tvAllCouponPrice;

  @NonNull
  public final MoneyTextView tvAllSumPrice;

  @NonNull
  public final TextView tvBlackPriceLeftTitle;

  @NonNull
  public final TextView tvCountdownTvTitle;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final MoneyTextView tvMemberDiscount;

  @NonNull
  public final TextView tvShippingDiscardPrice;

  @NonNull
  public final TextView tvShippingPrice;

  @NonNull
  public final MoneyTextView tvTotlaPrice;

  @NonNull
  public final View viewCancle;

  /**
   * Private, and bind is its only caller. bind passes views it has already checked, so the
   * constructor only stores them.
   */
  private LayoutShopDiscountDescDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull ImageView ivCancle, @NonNull RoundLinearLayout llContent,
      @NonNull LinearLayout llGwp, @NonNull LinearLayout llMemberDiscount,
      @NonNull LinearLayout llShipping, @NonNull LinearLayout llTvAllActivityPrice,
      @NonNull LinearLayout llTvAllCouponPrice, @NonNull RelativeLayout rlContent,
      @NonNull MoneyTextView tvAllActivityPrice, @NonNull MoneyTextView tvAllChoosePrice,
      @NonNull MoneyTextView tvAllCouponPrice, @NonNull MoneyTextView tvAllSumPrice,
      @NonNull TextView tvBlackPriceLeftTitle, @NonNull TextView tvCountdownTvTitle,
      @NonNull TextView tvCouponName, @NonNull MoneyTextView tvMemberDiscount,
      @NonNull TextView tvShippingDiscardPrice, @NonNull TextView tvShippingPrice,
      @NonNull MoneyTextView tvTotlaPrice, @NonNull View viewCancle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivCancle = ivCancle;
    this.llContent = llContent;
    this.llGwp = llGwp;
    this.llMemberDiscount = llMemberDiscount;
    this.llShipping = llShipping;
    this.llTvAllActivityPrice = llTvAllActivityPrice;
    this.llTvAllCouponPrice = llTvAllCouponPrice;
    this.rlContent = rlContent;
    this.tvAllActivityPrice = tvAllActivityPrice;
    this.tvAllChoosePrice = tvAllChoosePrice;
    this.tvAllCouponPrice = tvAllCouponPrice;
    this.tvAllSumPrice = tvAllSumPrice;
    this.tvBlackPriceLeftTitle = tvBlackPriceLeftTitle;
    this.tvCountdownTvTitle = tvCountdownTvTitle;
    this.tvCouponName = tvCouponName;
    this.tvMemberDiscount = tvMemberDiscount;
    this.tvShippingDiscardPrice = tvShippingDiscardPrice;
    this.tvShippingPrice = tvShippingPrice;
    this.tvTotlaPrice = tvTotlaPrice;
    this.viewCancle = viewCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopDiscountDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent layout parameters until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopDiscountDescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflate call returns the layout's own RelativeLayout root instead
    // of parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_shop_discount_desc_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopDiscountDescDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The twenty-one lookups run in the order of the fields, and the first null stops the block,
    // so later ids are never searched. Example: with ll_Shipping missing, the first five lookups
    // succeed, id is left as R.id.ll_Shipping, and tv_allActivityPrice and the rest are skipped.
    missingId: {
      id = R.id.bottom_view;
      // Searches the descendants of rootView for the id. The search stays inside this layout's own
      // tree, so ids that other bindings also use, such as iv_cancle, ll_content, ll_gwp and
      // view_cancle, do not clash.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RoundLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gwp;
      LinearLayout llGwp = ViewBindings.findChildViewById(rootView, id);
      if (llGwp == null) {
        break missingId;
      }

      id = R.id.ll_member_discount;
      LinearLayout llMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llMemberDiscount == null) {
        break missingId;
      }

      id = R.id.ll_Shipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.ll_tv_allActivityPrice;
      LinearLayout llTvAllActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTvAllActivityPrice == null) {
        break missingId;
      }

      id = R.id.ll_tv_allCouponPrice;
      LinearLayout llTvAllCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTvAllCouponPrice == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_allActivityPrice;
      MoneyTextView tvAllActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivityPrice == null) {
        break missingId;
      }

      id = R.id.tv_allChoosePrice;
      MoneyTextView tvAllChoosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChoosePrice == null) {
        break missingId;
      }

      id = R.id.tv_allCouponPrice;
      MoneyTextView tvAllCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_allSumPrice;
      MoneyTextView tvAllSumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSumPrice == null) {
        break missingId;
      }

      id = R.id.tv_black_price_left_title;
      TextView tvBlackPriceLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackPriceLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tv_title;
      TextView tvCountdownTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_member_discount;
      MoneyTextView tvMemberDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDiscount == null) {
        break missingId;
      }

      id = R.id.tv_Shipping_discard_price;
      TextView tvShippingDiscardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDiscardPrice == null) {
        break missingId;
      }

      id = R.id.tv_Shipping_price;
      TextView tvShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPrice == null) {
        break missingId;
      }

      id = R.id.tv_totla_price;
      MoneyTextView tvTotlaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotlaPrice == null) {
        break missingId;
      }

      id = R.id.view_cancle;
      View viewCancle = ViewBindings.findChildViewById(rootView, id);
      if (viewCancle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type is reported after any
      // missing id rather than before it.
      return new LayoutShopDiscountDescDialogBinding((RelativeLayout) rootView, bottomView,
          ivCancle, llContent, llGwp, llMemberDiscount, llShipping, llTvAllActivityPrice,
          llTvAllCouponPrice, rlContent, tvAllActivityPrice, tvAllChoosePrice, tvAllCouponPrice,
          tvAllSumPrice, tvBlackPriceLeftTitle, tvCountdownTvTitle, tvCouponName, tvMemberDiscount,
          tvShippingDiscardPrice, tvShippingPrice, tvTotlaPrice, viewCancle);
    }
    // Converts the stored id into its resource name, ending in id/ll_Shipping for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name. No binding object is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
