/*
 * Looks up the goods-details screen's views under a root view and stores them in the activity's
 * fields. The coupon-list row is the only view that also gets a click handler, which calls
 * startCouponActivity. The constructor must run before unbind, and unbind works only once: it
 * clears every field and removes that click listener, and a second call throws. Each lookup is
 * required, so a layout that lacks any of these ids, or holds a view of a different type, fails
 * during construction.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.pallzoom.PullZoomView;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;


/**
 * Holds the view references and the one click listener between construction and unbind.
 */
public class EShopGoodsdetailsActivity_ViewBinding implements Unbinder {
  private EShopGoodsdetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener; the row itself is also stored in
   * target.rl_userCouponList.
   */
  private View userCouponListView;

  @UiThread
  public EShopGoodsdetailsActivity_ViewBinding(EShopGoodsdetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EShopGoodsdetailsActivity_ViewBinding(final EShopGoodsdetailsActivity target,
      View source) {
    this.target = target;


    // Throws if the id is missing or the view is not a PullZoomView; the quoted description goes
    // into that error message, and the same applies to every lookup below.
    target.pzv = Utils.findRequiredViewAsType(source, R.id.pzv, "field 'pzv'", PullZoomView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'",
        RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'",
        Banner.class);
    target.tvBannerCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_current_num, "field 'tvBannerCurrentNum'",
            TextView.class);
    target.tvBannerTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_total_num, "field 'tvBannerTotalNum'",
            TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
        MoneyTextView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'",
        TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'",
        TextView.class);
    target.tvSelectDescType = Utils.findRequiredViewAsType(source, R.id.tv_select_desc_type, "field 'tvSelectDescType'",
        TextView.class);
    target.tv_select_desc_content = Utils.findRequiredViewAsType(source, R.id.tv_select_desc_content, "field 'tv_select_desc_content'", TextView.class);
    target.rlSelectType = Utils.findRequiredViewAsType(source, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    target.serviceCommitment = Utils.findRequiredViewAsType(source, R.id.service_commitment, "field 'serviceCommitment'",
        TextView.class);
    target.iv_select_desc_type = Utils.findRequiredViewAsType(source, R.id.iv_select_desc_type, "field 'iv_select_desc_type'",
            ImageView.class);
    target.iv_icon_cart = Utils.findRequiredViewAsType(source, R.id.iv_icon_cart, "field 'iv_icon_cart'",
        ImageView.class);
    target.serviceCommitmentContentBox = Utils.findRequiredViewAsType(source, R.id.service_commitment_content_box,
        "field 'serviceCommitmentContentBox'", FlexboxLayout.class);
    target.goodsDetailsRecycleview = Utils.findRequiredViewAsType(source, R.id.goods_details_recycleview, "field 'goodsDetailsRecycleview'",
        RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'",
        LinearLayout.class);
    target.ll_icon_cart = Utils.findRequiredViewAsType(source, R.id.ll_icon_cart, "field 'll_icon_cart'", LinearLayout.class);

    // Looked up untyped first because the same view is both cast into a field and given a
    // listener, which is why the description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.rl_userCouponList, "field 'rl_userCouponList' and method 'rl_userCouponList'");
    target.rl_userCouponList = Utils.castView(view, R.id.rl_userCouponList, "field 'rl_userCouponList'", RelativeLayout.class);
    userCouponListView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap should not open the
    // coupon screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final target parameter captured by the closure, not this.target, so the click
        // still reaches the activity as long as the listener stays attached.
        target.startCouponActivity();
      }
    });
    target.coupon_recycleView = Utils.findRequiredViewAsType(source, R.id.coupon_recycleView, "field 'coupon_recycleView'", RecyclerView.class);
    target.ll_no_shelves = Utils.findRequiredViewAsType(source, R.id.ll_no_shelves, "field 'll_no_shelves'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field, then nulls it, so a repeated unbind reaches the null check and throws
    // instead of clearing twice.
    EShopGoodsdetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.pzv = null;
    target.rl_container = null;
    target.banner=null;
    target.tvBannerCurrentNum=null;
    target.tvBannerTotalNum=null;
    target.tvPrice = null;
    target.tvClassification = null;
    target.tvGoodsName = null;
    target.tvSelectDescType = null;
    target.tv_select_desc_content = null;
    target.rlSelectType = null;
    target.serviceCommitment = null;
    target.iv_select_desc_type = null;
    target.iv_icon_cart = null;
    target.serviceCommitmentContentBox = null;
    target.goodsDetailsRecycleview = null;
    target.llBottom = null;
    target.ll_icon_cart = null;
    target.rl_userCouponList = null;
    target.coupon_recycleView = null;
    target.ll_no_shelves = null;
    // The listener is removed before the reference is dropped; userCouponListView is always set by
    // the constructor, so it is non-null on the single allowed unbind.
    userCouponListView.setOnClickListener(null);
    userCouponListView = null;
  }
}
