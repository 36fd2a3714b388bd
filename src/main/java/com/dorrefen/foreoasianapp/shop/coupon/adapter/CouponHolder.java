/*
 * Wraps one inflated coupon item binding for a RecyclerView. The constructor copies the binding's
 * child views into public fields so an adapter can reach them directly. It also binds a per-holder
 * CouponViewModule as the layout's model. setData then forwards each new item to that module,
 * whose observable fields and notifyChange update the bound views when the holder is reused.
 */
package com.dorrefen.foreoasianapp.shop.coupon.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemCouponLayoutBinding;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.coupon.CouponViewModule;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public class CouponHolder extends RecyclerView.ViewHolder {
    public TextView coupon_name_tv;
    public TextView limit_amout_tv, tv_coupon_des;
    public TextView end_time_tv, charm_tv;
    public CheckBox use_cb;
    public TextView tv_use_desc;
    public LinearLayout ll_use_rules, ll_bottom;
    public ImageView iv_arrow;
    public CouponView couponView;
    public ImageView series_img;
    public RoundRelativeLayout rl_bg_coupon;
    public RelativeLayout rlLeftcouponLayout;
    public RelativeLayout rlLeftcouponWarranty10Layout;
    public ImageView ivDorrefenIcon;
    public LinearLayout ll_coupon_data;

    /**
     * Created once per holder without a Context and reused for every item this holder shows. Its
     * fields keep their old values when setData receives null.
     */
    private CouponViewModule module = new CouponViewModule();

    public CouponHolder(ItemCouponLayoutBinding viewBinding) {
        super(viewBinding.getRoot());
        this.coupon_name_tv = viewBinding.couponNameTv;
        this.limit_amout_tv = viewBinding.limitAmoutTv;
        this.tv_coupon_des = viewBinding.tvCouponDes;
        this.end_time_tv = viewBinding.endTimeTv;
        this.charm_tv = viewBinding.charmTv;
        this.use_cb = viewBinding.useCb;
        this.tv_use_desc = viewBinding.tvUseDesc;
        this.ll_use_rules = viewBinding.llUseRules;
        this.ll_bottom = viewBinding.llBottom;
        this.iv_arrow = viewBinding.ivArrow;
        this.couponView = viewBinding.couponView;
        this.series_img = viewBinding.seriesImg;
        this.rl_bg_coupon = viewBinding.rlBgCoupon;
        this.rlLeftcouponLayout = viewBinding.rlLeftcouponLayout;
        this.rlLeftcouponWarranty10Layout = viewBinding.rlLeftcouponWarranty10Layout;
        this.ivDorrefenIcon = viewBinding.ivDorrefenIcon;
        this.ll_coupon_data = viewBinding.llCouponData;
        // The model is bound here, before any data arrives, so later setData calls only change the
        // model's fields and never rebind.
        viewBinding.setModel(module);
    }

    public void setData(CouponListItemBean couponListItemBean) {
        module.setData(couponListItemBean);
    }
}
