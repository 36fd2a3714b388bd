/*
 * Shows a bottom-anchored, full-width, undimmed breakdown of shopping-cart prices, read from the
 * data of a CalculateV1UserShoppingCartChoosePriceEntity. onCreateView binds the text and row
 * views and fills them right away through setViewByData. refresh swaps in a new entity and fills
 * the same views again. Rows for member discount, activity discount and coupon are hidden when
 * their amount counts as zero. The payable total is clamped so it never shows below zero.
 */
package com.dorrefen.foreoasianapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntity;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntityData;
import com.dorrefen.foreoasianapp.shop.bean.MallUserCouponDto;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public class ShopDiscountDescDialog extends BaseDialog<ShopDiscountDescDialog> {

    private TextView tv_allChoosePrice;//选中商品的原价总计
    private TextView tv_allActivityPrice;//活动小计
    private TextView tv_coupon_name;//优惠券名称
    private TextView tv_allCouponPrice;// 优惠券小计
    private TextView tv_allSumPrice;//统商品小计
    private TextView tv_totla_price;//后台返回来的应付金额。小计
    private TextView tv_Shipping_price;// 运费小计
    private TextView tv_Shipping_discard_price;// 运费满减优惠
    private LinearLayout ll_tv_allActivityPrice;
    private LinearLayout ll_tv_allCouponPrice;
    private LinearLayout ll_member_discount;
    private TextView tv_member_discount;

    /**
     * The only source of displayed values. The constructor and refresh replace it, and only
     * setViewByData reads it.
     */
    private CalculateV1UserShoppingCartChoosePriceEntity calculateV1UserShoppingCartChoosePriceEntity;


    public ShopDiscountDescDialog(Context context, CalculateV1UserShoppingCartChoosePriceEntity htInfoEntity) {
        super(context);
        this.calculateV1UserShoppingCartChoosePriceEntity = htInfoEntity;
    }

    /**
     * The views must already exist from onCreateView, because setViewByData writes straight into
     * them; calling this earlier reaches null fields.
     */
    public void refresh(CalculateV1UserShoppingCartChoosePriceEntity htInfoEntity){
        this.calculateV1UserShoppingCartChoosePriceEntity = htInfoEntity;
        setViewByData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(layoutParams);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
        // Turns off the background dim, so the screen behind stays at full brightness.
        dimEnabled(false);
    }

    @Override
    public View onCreateView() {
        // Makes the dialog span the full screen width.
        widthScale(1.0f);
        View inflate = View.inflate(mContext, R.layout.layout_shop_discount_desc_dialog, null);
        ImageView iv_cancle = inflate.findViewById(R.id.iv_cancle);
        tv_allChoosePrice = inflate.findViewById(R.id.tv_allChoosePrice);
        tv_allActivityPrice = inflate.findViewById(R.id.tv_allActivityPrice);
        tv_coupon_name = inflate.findViewById(R.id.tv_coupon_name);
        tv_allCouponPrice = inflate.findViewById(R.id.tv_allCouponPrice);
        ll_member_discount = inflate.findViewById(R.id.ll_member_discount);
        tv_member_discount = inflate.findViewById(R.id.tv_member_discount);
        tv_allSumPrice = inflate.findViewById(R.id.tv_allSumPrice);
        tv_totla_price = inflate.findViewById(R.id.tv_totla_price);
        tv_Shipping_price = inflate.findViewById(R.id.tv_Shipping_price);
        tv_Shipping_discard_price = inflate.findViewById(R.id.tv_Shipping_discard_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so this text
        // is drawn struck out.
        tv_Shipping_discard_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ll_tv_allActivityPrice = inflate.findViewById(R.id.ll_tv_allActivityPrice);
        ll_tv_allCouponPrice = inflate.findViewById(R.id.ll_tv_allCouponPrice);

        // The icon, view_cancle and bottom_view each close the dialog.
        iv_cancle.setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.view_cancle).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.bottom_view).setOnClickListener(v -> {
            dismiss();
        });
        setViewByData();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Reads every amount from the entity's data as a string and formats it with DataFormatUtils.
     * The entity and its data must be non-null.
     */
    private void setViewByData(){
        CalculateV1UserShoppingCartChoosePriceEntityData data = calculateV1UserShoppingCartChoosePriceEntity.getData();
        String allOriginPrice = data.getAllOriginPrice();
        String allActivitySumPrice = data.getAllActivitySumPrice();
        String allCouponPrice = data.getAllCouponPrice();
        String allDiscountPrice = data.getAllDiscountPrice();
        String allFeeGradePrice = data.getAllFeeGradePrice();
        //会员折扣
        if (StrUtil.isEmpty(allFeeGradePrice) || "0".equalsIgnoreCase(allFeeGradePrice) || "0.00".equalsIgnoreCase(allFeeGradePrice)) {
            ll_member_discount.setVisibility(View.GONE);
        } else {
            tv_member_discount.setText(DataFormatUtils.formatShopPrice(allFeeGradePrice));
            ll_member_discount.setVisibility(View.VISIBLE);
        }
        // 设置商品小计
        tv_allChoosePrice.setText(DataFormatUtils.formatShopPrice(allOriginPrice));
        // 设置当前选中商品的 商品小计价格
        tv_allSumPrice.setText(DataFormatUtils.formatShopPrice(allDiscountPrice));
        // 设置应付金额，负数或非数字按 0 显示
        String allPayPrice = data.getAllPayPrice();
        // An empty string falls back to 0. Any other value goes through Double.parseDouble.
        double totlaPrice = StrUtil.isEmpty(allPayPrice) ? 0 : Double.parseDouble(allPayPrice);
        // The negated check catches both negatives and NaN: "-3.5" and "NaN" both end up as 0,
        // while "12.80" stays 12.8.
        if (!(totlaPrice >= 0)) {
            totlaPrice = 0;
        }
        tv_totla_price.setText(DataFormatUtils.formatShopPrice(totlaPrice));
        // 设置活动优惠的显示
        if (StrUtil.isEmpty(allActivitySumPrice) || "0".equalsIgnoreCase(allActivitySumPrice)|| "0.00".equalsIgnoreCase(allActivitySumPrice)) {
            tv_allActivityPrice.setText(DataFormatUtils.formatShopPrice(0d));
            ll_tv_allActivityPrice.setVisibility(View.GONE);
        } else {
            tv_allActivityPrice.setText(DataFormatUtils.formatShopPrice(allActivitySumPrice));
            ll_tv_allActivityPrice.setVisibility(View.VISIBLE);
        }
        // 设置优惠卷的显示
        if (StrUtil.isEmpty(allCouponPrice) || "0".equalsIgnoreCase(allCouponPrice) || "0.00".equalsIgnoreCase(allCouponPrice)) {
            tv_coupon_name.setText("优惠券");
            tv_allCouponPrice.setText(DataFormatUtils.formatShopPrice(0d));
            ll_tv_allCouponPrice.setVisibility(View.GONE);
        } else {
            MallUserCouponDto mallUserCouponDto = data.getMallUserCouponDto();
            // Uses the coupon's own display name only when it starts with the given prefix. Any
            // other coupon, or no coupon object, gets the fixed default label.
            if (mallUserCouponDto != null && mallUserCouponDto.getCouponShowName().startsWith("黑卡")) {
                tv_coupon_name.setText(mallUserCouponDto.getCouponShowName());
            } else {
                tv_coupon_name.setText("优惠券");
            }
            tv_allCouponPrice.setText(DataFormatUtils.formatShopPrice(allCouponPrice));
            ll_tv_allCouponPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // mContext must be an Activity, since it is cast here to check isFinishing.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

}
