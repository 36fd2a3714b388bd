/*
 * Holds the views of one coupon row for CharmToCouponAdapter and binds a view-model to the row
 * layout. Each holder creates its own CharmValueToCouponViewModule and sets it as the layout's
 * model once. setData then hands each row's bean to that model, so fields the layout binds follow
 * the bean, while the adapter styles the cached views directly.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemCoupontocharmLayoutBinding;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponViewModule;
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout;

import yyydjk.com.library.CouponView;

public class CharmToCouponHolder extends RecyclerView.ViewHolder {

    public TextView coupon_name_tv;
    public TextView limit_amout_tv;
    public TextView tv_coupon_des;
    public TextView end_time_tv;
    public TextView charm_tv;
    public ImageView customImage_img;
    public CheckBox exchange_cb;
    public TextView tv_use_desc;
    public LinearLayout ll_use_rules;
    public LinearLayout ll_bottom;
    public ImageView iv_arrow;
    public CouponView couponView;
    public ImageView series_img;
    public RoundRelativeLayout rl_bg_coupon;
    public LinearLayout ll_coupon_container_l;
    /**
     * One per holder, so a recycled row only swaps the bean inside it.
     */
    private CharmValueToCouponViewModule module = new CharmValueToCouponViewModule();

    public CharmToCouponHolder(ItemCoupontocharmLayoutBinding binding) {
        super(binding.getRoot());
        coupon_name_tv = binding.couponNameTv;
        limit_amout_tv = binding.limitAmoutTv;
        tv_coupon_des = binding.tvCouponDes;
        end_time_tv = binding.endTimeTv;
        charm_tv = binding.charmTv;
        customImage_img = binding.customImageImg;
        // The exchange button is the layout's use checkbox.
        exchange_cb = binding.useCb;
        tv_use_desc = binding.tvUseDesc;
        ll_use_rules = binding.llUseRules;
        ll_bottom = binding.llBottom;
        iv_arrow = binding.ivArrow;
        couponView = binding.couponView;
        series_img = binding.seriesImg;
        rl_bg_coupon = binding.rlBgCoupon;
        ll_coupon_container_l = binding.llCouponContainerL;
        binding.setModel(module);
    }

    /**
     * Called on every bind; it replaces the bean inside the existing model rather than rebinding
     * the layout.
     */
    public void setData(CouponListItemBean info) {
        module.setData(info);
    }
}
