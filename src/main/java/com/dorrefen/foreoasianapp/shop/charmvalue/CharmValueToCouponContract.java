/*
 * Defines the view and presenter roles for the coupon-exchange screen: the presenter fetches
 * coupons and hands the list to the view.
 */
package com.dorrefen.foreoasianapp.shop.charmvalue;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

import java.util.List;

public class CharmValueToCouponContract {
    interface View extends BaseView {
        void getCouponList(List<CouponListItemBean> data);
    }

    interface Presenter{
        void getCouponList();
    }
}
