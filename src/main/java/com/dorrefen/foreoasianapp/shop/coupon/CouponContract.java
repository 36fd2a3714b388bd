/*
 * Pairs the coupon list view with its presenter: the presenter loads coupons and reports either
 * the list or an error back to the view.
 */
package com.dorrefen.foreoasianapp.shop.coupon;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;

import java.util.List;

public class CouponContract {

    interface View {
        void getCouponList(List<CouponListItemBean> data);
        void showErrorView();
    }

    interface Presenter {
        void getCouponList();
    }
}
