/*
 * Declares the coupon screen's contract: a presenter that starts loading and a view that receives
 * the loaded list.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;

import app.mvp.MvpView;

import java.util.List;

public class CharmValueContract {
    interface Presenter {
        void loadCoupons();
    }

    interface CouponListView extends MvpView {
        void onCouponsLoaded(List<CouponListItemBean> couponList);
    }
}
