/*
 * Pairs a view interface that only inherits BaseView with a presenter interface declaring
 * getCouponList.
 */
package com.dorrefen.foreoasianapp.shop.seckillallshop;

import com.vallator.base.sdk.framework.app.mvp.BaseView;

public class SeckillAllShopContract {
    interface View extends BaseView {

    }

    interface Presenter {

        void getCouponList();
    }
}
