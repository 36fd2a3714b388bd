/*
 * Declares the two sides of the order-details screen. View receives the loaded order and the
 * results of actions. Presenter issues the requests to load the order, confirm, cancel, pay,
 * delete, buy again and query logistics. Both interfaces are package-private, so only classes in
 * this package can implement them.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;

public class MyOrderDetailsContract {
    interface View {
        /**
         * Receives the full MallOrderEntity that the screen renders.
         */
        void onShowOrderDetails(MallOrderEntity shopOrderDetailGsonBean);

        void confirmBtn();

        void cancelOrder();

        void payNow(MallOrderEntity shopOrderDetailGsonBean);

        void delOrder();

        void buyAgain();
    }

    interface Presenter {
        //获取订单详情
        void getOrderDetails(String orderId);

        //确认信息
        void confirmBtn(String oldOrderId, int afterSaleStatusCode);

        //取消订单
        void cancelOrderDetails(String oldOrderId, int afterSaleStatusCode);

        //立即付款
        void payNow(MallOrderEntity bean);

        //删除订单
        void delOrder(String oldOrderId, int afterSaleStatusCode);

        //再次购买
        void buyAgain(String oldOrderId);

        //查询物流信息
        void queryLogistic(String logisticsCompanyNo, String logisticsNum, boolean isShowLogisticsIcon);

    }
}
