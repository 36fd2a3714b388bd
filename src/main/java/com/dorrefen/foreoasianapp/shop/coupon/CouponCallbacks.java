/*
 * Declares package-private callbacks: one delivers a loaded coupon list or reports a failed load,
 * the other reports an action click.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;

import java.util.List;

public class CouponCallbacks {
    interface CouponListCallback {
        void onCouponsLoaded(List<CouponListItemBean> coupons);

        void onLoadFailed();
    }

    interface CouponActionCallback {
        void onActionClicked();
    }
}
