/*
 * Connects the goods-details screen layout to typed references, so callers reach its views without
 * looking each one up again. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind walks a
 * fixed list of view ids beneath the root, stops at the first one that is absent and throws, and
 * otherwise hands each found view to the private constructor, which stores them in final fields.
 * The included top bar is wrapped in its own nested binding rather than kept as a raw view, and
 * the root itself serves both as getRoot's result and as rlContainer. Nothing here changes any
 * view's state; it only finds and holds references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.pallzoom.PullZoomView;
import com.dorrefen.kotlin.view.BlackCardDiscountPriceView;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView;
import com.dorrefen.kotlin.view.TopNotifyView;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;
import com.youth.banner.Banner;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor, so a
 * binding stays tied to the one view tree it was built from and must be rebuilt if that tree is
 * inflated again.
 */
public final class ActivityEshopGoodsdetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as rlContainer, so layout
   * changes made through either reference affect the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references
   * and draws nothing itself, so it is held for its constraints rather than for display.
   */
  @NonNull
  public final Barrier activityPriceBlackCardPriceBarrier;

  @NonNull
  public final LinearLayout activityV1Discount;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BlackCardDiscountPriceView blackCardDiscountPriceView;

  @NonNull
  public final BlackCardFirstOrderPriceView blackCardFirstOrderPriceView;

  @NonNull
  public final BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView;

  @NonNull
  public final CountdownView countdownTv;

  @NonNull
  public final RecyclerView couponRecycleView;

  @NonNull
  public final ImageView ivActivtyLeftBottom;

  @NonNull
  public final ImageView ivActivtyLeftTop;

  @NonNull
  public final ImageView ivActivtyRightBottom;

  @NonNull
  public final ImageView ivActivtyRightTop;

  @NonNull
  public final ImageView ivBlackcardGwpType;

  @NonNull
  public final ImageView ivIconCart;

  @NonNull
  public final ImageView ivSelectDescIcon;

  @NonNull
  public final ImageView ivSelectDescType;

  @NonNull
  public final LinearLayout llActivityPriceCountdown;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoodsDescTitleLayout;

  @NonNull
  public final LinearLayout llGwp;

  @NonNull
  public final LinearLayout llIconCart;

  @NonNull
  public final LinearLayout llNoShelves;

  @NonNull
  public final LinearLayout llUserCouponList;

  @NonNull
  public final LinearLayout llUserExclusivePreferential;

  @NonNull
  public final PullZoomView pzv;

  @NonNull
  public final RelativeLayout rlActivityView;

  @NonNull
  public final RelativeLayout rlBlackcardGwpType;

  /**
   * Not found by id like the others; bind fills it by casting the root view, which makes it
   * identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlSelectType;

  /**
   * Holds the nested binding for the included top bar, not the included view itself, so its inner
   * views are reached through this object's own fields.
   */
  @NonNull
  public final TopbarBinding topBar;

  @NonNull
  public final TopNotifyView topNotifyView;

  @NonNull
  public final TextView tvActivityBottomTitle;

  @NonNull
  public final TextView tvActivityDiscountShortDesc;

  @NonNull
  public final TextView tvActivityGiftsShortDesc;

  @NonNull
  public final TextView tvActivityMoreBuyTitle;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvBannerCurrentNum;

  @NonNull
  public final TextView tvBannerTotalNum;

  @NonNull
  public final TextView tvBlackcardGwpDescContent;

  @NonNull
  public final TextView tvBlackcardGwpViewTitle;

  @NonNull
  public final TextView tvGwpActivityTitle;

  @NonNull
  public final TextView tvMallSkuFullName;

  @NonNull
  public final TextView tvMallSkuSubtitle;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Typed as the project's MoneyTextView, unlike tvOriginPrice, which is a plain TextView; code
   * setting the current price must use this field's type rather than treat it as an ordinary
   * TextView.
   */
  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvSelectDescContent;

  @NonNull
  public final TextView tvSelectDescType;

  @NonNull
  public final TextView tvUserExclusivePreferential;

  @NonNull
  public final ViewPager2 vp2GoodsDetails;

  @NonNull
  public final TextView warrantyYear;

  /**
   * Private, so bind is the only way to get an instance; it does no checking of its own and relies
   * on bind having already rejected any null view before calling it.
   */
  private ActivityEshopGoodsdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier activityPriceBlackCardPriceBarrier,
      @NonNull LinearLayout activityV1Discount, @NonNull Banner banner,
      @NonNull BlackCardDiscountPriceView blackCardDiscountPriceView,
      @NonNull BlackCardFirstOrderPriceView blackCardFirstOrderPriceView,
      @NonNull BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView,
      @NonNull CountdownView countdownTv, @NonNull RecyclerView couponRecycleView,
      @NonNull ImageView ivActivtyLeftBottom, @NonNull ImageView ivActivtyLeftTop,
      @NonNull ImageView ivActivtyRightBottom, @NonNull ImageView ivActivtyRightTop,
      @NonNull ImageView ivBlackcardGwpType, @NonNull ImageView ivIconCart,
      @NonNull ImageView ivSelectDescIcon, @NonNull ImageView ivSelectDescType,
      @NonNull LinearLayout llActivityPriceCountdown, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoodsDescTitleLayout, @NonNull LinearLayout llGwp,
      @NonNull LinearLayout llIconCart, @NonNull LinearLayout llNoShelves,
      @NonNull LinearLayout llUserCouponList, @NonNull LinearLayout llUserExclusivePreferential,
      @NonNull PullZoomView pzv, @NonNull RelativeLayout rlActivityView,
      @NonNull RelativeLayout rlBlackcardGwpType, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlSelectType, @NonNull TopbarBinding topBar,
      @NonNull TopNotifyView topNotifyView, @NonNull TextView tvActivityBottomTitle,
      @NonNull TextView tvActivityDiscountShortDesc, @NonNull TextView tvActivityGiftsShortDesc,
      @NonNull TextView tvActivityMoreBuyTitle, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvBannerCurrentNum, @NonNull TextView tvBannerTotalNum,
      @NonNull TextView tvBlackcardGwpDescContent, @NonNull TextView tvBlackcardGwpViewTitle,
      @NonNull TextView tvGwpActivityTitle, @NonNull TextView tvMallSkuFullName,
      @NonNull TextView tvMallSkuSubtitle, @NonNull TextView tvOriginPrice,
      @NonNull MoneyTextView tvPrice, @NonNull TextView tvSelectDescContent,
      @NonNull TextView tvSelectDescType, @NonNull TextView tvUserExclusivePreferential,
      @NonNull ViewPager2 vp2GoodsDetails, @NonNull TextView warrantyYear) {
    // Pure field assignment in declaration order; adding a view to the layout means adding a
    // field, a constructor parameter, an assignment here and a lookup in bind, with the argument
    // order in bind's return matching this parameter list.
    this.rootView = rootView;
    this.activityPriceBlackCardPriceBarrier = activityPriceBlackCardPriceBarrier;
    this.activityV1Discount = activityV1Discount;
    this.banner = banner;
    this.blackCardDiscountPriceView = blackCardDiscountPriceView;
    this.blackCardFirstOrderPriceView = blackCardFirstOrderPriceView;
    this.blackCardShoppingCartReminderPriceView = blackCardShoppingCartReminderPriceView;
    this.countdownTv = countdownTv;
    this.couponRecycleView = couponRecycleView;
    this.ivActivtyLeftBottom = ivActivtyLeftBottom;
    this.ivActivtyLeftTop = ivActivtyLeftTop;
    this.ivActivtyRightBottom = ivActivtyRightBottom;
    this.ivActivtyRightTop = ivActivtyRightTop;
    this.ivBlackcardGwpType = ivBlackcardGwpType;
    this.ivIconCart = ivIconCart;
    this.ivSelectDescIcon = ivSelectDescIcon;
    this.ivSelectDescType = ivSelectDescType;
    this.llActivityPriceCountdown = llActivityPriceCountdown;
    this.llBottom = llBottom;
    this.llGoodsDescTitleLayout = llGoodsDescTitleLayout;
    this.llGwp = llGwp;
    this.llIconCart = llIconCart;
    this.llNoShelves = llNoShelves;
    this.llUserCouponList = llUserCouponList;
    this.llUserExclusivePreferential = llUserExclusivePreferential;
    this.pzv = pzv;
    this.rlActivityView = rlActivityView;
    this.rlBlackcardGwpType = rlBlackcardGwpType;
    this.rlContainer = rlContainer;
    this.rlSelectType = rlSelectType;
    this.topBar = topBar;
    this.topNotifyView = topNotifyView;
    this.tvActivityBottomTitle = tvActivityBottomTitle;
    this.tvActivityDiscountShortDesc = tvActivityDiscountShortDesc;
    this.tvActivityGiftsShortDesc = tvActivityGiftsShortDesc;
    this.tvActivityMoreBuyTitle = tvActivityMoreBuyTitle;
    this.tvActivityTitle = tvActivityTitle;
    this.tvBannerCurrentNum = tvBannerCurrentNum;
    this.tvBannerTotalNum = tvBannerTotalNum;
    this.tvBlackcardGwpDescContent = tvBlackcardGwpDescContent;
    this.tvBlackcardGwpViewTitle = tvBlackcardGwpViewTitle;
    this.tvGwpActivityTitle = tvGwpActivityTitle;
    this.tvMallSkuFullName = tvMallSkuFullName;
    this.tvMallSkuSubtitle = tvMallSkuSubtitle;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvSelectDescContent = tvSelectDescContent;
    this.tvSelectDescType = tvSelectDescType;
    this.tvUserExclusivePreferential = tvUserExclusivePreferential;
    this.vp2GoodsDetails = vp2GoodsDetails;
    this.warrantyYear = warrantyYear;
  }

  /**
   * Returns the layout root, the RelativeLayout that an activity or container attaches; it is the
   * same view as rlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root receives no layout params
   * from a parent and the caller is left to attach it.
   */
  @NonNull
  public static ActivityEshopGoodsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the screen layout, optionally adds it to parent, then binds it; a true attachToParent
   * requires a non-null parent, since the parent's addView is called directly.
   */
  @NonNull
  public static ActivityEshopGoodsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the returned view as the layout root; with
    // true, LayoutInflater would return the parent instead, and bind would then search the wrong
    // tree. A non-null parent still supplies layout params for the root during inflation.
    View root = inflater.inflate(R.layout.activity_eshop_goodsdetails, parent, false);
    // Attaching happens only after inflation finishes and before binding, so when bind runs the
    // root already sits in parent, and if bind throws the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the freshly inflated layout surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Looks up each required view by id beneath rootView in a fixed order and builds the binding
   * only if all are found; rootView must be a RelativeLayout, or the casts for rlContainer and the
   * constructor argument throw a ClassCastException.
   */
  @NonNull
  public static ActivityEshopGoodsdetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is absent.
    int id;
    // A labeled block: each break jumps past the return to the error code after the block, so the
    // method either returns a complete binding or reaches the throw, with nothing in between.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; for
      // example, if both banner and pzv are missing, the message names banner, because its check
      // comes first and breaks out before pzv is tried.
      id = R.id.activityPrice_blackCardPrice_Barrier;
      Barrier activityPriceBlackCardPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activityPriceBlackCardPriceBarrier == null) {
        break missingId;
      }

      id = R.id.activityV1Discount;
      LinearLayout activityV1Discount = ViewBindings.findChildViewById(rootView, id);
      if (activityV1Discount == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blackCardDiscountPriceView;
      BlackCardDiscountPriceView blackCardDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (blackCardDiscountPriceView == null) {
        break missingId;
      }

      id = R.id.blackCardFirstOrderPriceView;
      BlackCardFirstOrderPriceView blackCardFirstOrderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (blackCardFirstOrderPriceView == null) {
        break missingId;
      }

      id = R.id.blackCardShoppingCartReminderPriceView;
      BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (blackCardShoppingCartReminderPriceView == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      CountdownView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.coupon_recycleView;
      RecyclerView couponRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_activty_left_bottom;
      ImageView ivActivtyLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivActivtyLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_activty_left_top;
      ImageView ivActivtyLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivActivtyLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_activty_right_bottom;
      ImageView ivActivtyRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivActivtyRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_activty_right_top;
      ImageView ivActivtyRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivActivtyRightTop == null) {
        break missingId;
      }

      id = R.id.iv_blackcard_gwp_type;
      ImageView ivBlackcardGwpType = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackcardGwpType == null) {
        break missingId;
      }

      id = R.id.iv_icon_cart;
      ImageView ivIconCart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCart == null) {
        break missingId;
      }

      id = R.id.iv_select_desc_icon;
      ImageView ivSelectDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDescIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_desc_type;
      ImageView ivSelectDescType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDescType == null) {
        break missingId;
      }

      id = R.id.ll_activityPrice_countdown;
      LinearLayout llActivityPriceCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPriceCountdown == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_goods_desc_title_Layout;
      LinearLayout llGoodsDescTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDescTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_gwp;
      LinearLayout llGwp = ViewBindings.findChildViewById(rootView, id);
      if (llGwp == null) {
        break missingId;
      }

      id = R.id.ll_icon_cart;
      LinearLayout llIconCart = ViewBindings.findChildViewById(rootView, id);
      if (llIconCart == null) {
        break missingId;
      }

      id = R.id.ll_no_shelves;
      LinearLayout llNoShelves = ViewBindings.findChildViewById(rootView, id);
      if (llNoShelves == null) {
        break missingId;
      }

      id = R.id.ll_userCouponList;
      LinearLayout llUserCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llUserCouponList == null) {
        break missingId;
      }

      id = R.id.ll_user_exclusive_preferential;
      LinearLayout llUserExclusivePreferential = ViewBindings.findChildViewById(rootView, id);
      if (llUserExclusivePreferential == null) {
        break missingId;
      }

      id = R.id.pzv;
      PullZoomView pzv = ViewBindings.findChildViewById(rootView, id);
      if (pzv == null) {
        break missingId;
      }

      id = R.id.rl_activity_view;
      RelativeLayout rlActivityView = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityView == null) {
        break missingId;
      }

      id = R.id.rl_blackcard_gwp_type;
      RelativeLayout rlBlackcardGwpType = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackcardGwpType == null) {
        break missingId;
      }

      // The root is taken by casting rather than by an id lookup, so no null check is needed; this
      // step cannot break out of the block, but it throws ClassCastException if the root is some
      // other view type.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_select_type;
      RelativeLayout rlSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectType == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; only after the null
      // check is it handed to the top bar's own binding.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind applies its own rules to the included layout, so a problem inside the top
      // bar arises from that call, not from this method's missing-id path.
      TopbarBinding binding_topBar = TopbarBinding.bind(topBar);

      id = R.id.topNotifyView;
      TopNotifyView topNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (topNotifyView == null) {
        break missingId;
      }

      id = R.id.tv_activity_bottom_title;
      TextView tvActivityBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_activityDiscount_shortDesc;
      TextView tvActivityDiscountShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDiscountShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_activityGifts_shortDesc;
      TextView tvActivityGiftsShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGiftsShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_more_buy_title;
      TextView tvActivityMoreBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMoreBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_current_num;
      TextView tvBannerCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_banner_total_num;
      TextView tvBannerTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_blackcard_gwp_desc_content;
      TextView tvBlackcardGwpDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackcardGwpDescContent == null) {
        break missingId;
      }

      id = R.id.tv_blackcard_gwpView_title;
      TextView tvBlackcardGwpViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackcardGwpViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_gwp_activity_title;
      TextView tvGwpActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGwpActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_mallSkuFullName;
      TextView tvMallSkuFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallSkuFullName == null) {
        break missingId;
      }

      id = R.id.tv_mallSkuSubtitle;
      TextView tvMallSkuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallSkuSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_desc_content;
      TextView tvSelectDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDescContent == null) {
        break missingId;
      }

      id = R.id.tv_select_desc_type;
      TextView tvSelectDescType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDescType == null) {
        break missingId;
      }

      id = R.id.tv_user_exclusive_preferential;
      TextView tvUserExclusivePreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvUserExclusivePreferential == null) {
        break missingId;
      }

      id = R.id.vp2GoodsDetails;
      ViewPager2 vp2GoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (vp2GoodsDetails == null) {
        break missingId;
      }

      id = R.id.warranty_year;
      TextView warrantyYear = ViewBindings.findChildViewById(rootView, id);
      if (warrantyYear == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments must follow the
      // constructor's parameter order exactly, with rootView cast once more and binding_topBar
      // passed in place of the raw top bar view.
      return new ActivityEshopGoodsdetailsBinding((RelativeLayout) rootView,
          activityPriceBlackCardPriceBarrier, activityV1Discount, banner,
          blackCardDiscountPriceView, blackCardFirstOrderPriceView,
          blackCardShoppingCartReminderPriceView, countdownTv, couponRecycleView,
          ivActivtyLeftBottom, ivActivtyLeftTop, ivActivtyRightBottom, ivActivtyRightTop,
          ivBlackcardGwpType, ivIconCart, ivSelectDescIcon, ivSelectDescType,
          llActivityPriceCountdown, llBottom, llGoodsDescTitleLayout, llGwp, llIconCart,
          llNoShelves, llUserCouponList, llUserExclusivePreferential, pzv, rlActivityView,
          rlBlackcardGwpType, rlContainer, rlSelectType, binding_topBar, topNotifyView,
          tvActivityBottomTitle, tvActivityDiscountShortDesc, tvActivityGiftsShortDesc,
          tvActivityMoreBuyTitle, tvActivityTitle, tvBannerCurrentNum, tvBannerTotalNum,
          tvBlackcardGwpDescContent, tvBlackcardGwpViewTitle, tvGwpActivityTitle,
          tvMallSkuFullName, tvMallSkuSubtitle, tvOriginPrice, tvPrice, tvSelectDescContent,
          tvSelectDescType, tvUserExclusivePreferential, vp2GoodsDetails, warrantyYear);
    }
    // id still holds the value set just before the failing lookup, so the message names that view;
    // getResourceName yields the full form such as package:id/name rather than the bare entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly built binding; the message says which required view was absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
