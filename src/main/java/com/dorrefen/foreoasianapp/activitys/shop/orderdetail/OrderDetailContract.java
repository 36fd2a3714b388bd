/*
 * Declares the two package-private interfaces that join the order detail screen. Presenter takes
 * the user's actions on one order, and View2 receives the loaded order and one callback for each
 * action that succeeds.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;

public class OrderDetailContract  {

    interface Presenter{
        void loadOrderDetail(String orderId);

        void cancelOrder(String orderId, int status);

        void confirmOrder(String orderId, int status);

        void refreshOrder(MallOrderEntity order);

        /**
         * The parameter order here is String then int, as in the implementation; cancelOrder and
         * confirmOrder declare it the other way round.
         */
        void deleteOrder(String status, int orderId);

        void receiveOrder(String status);

        void showLogistics(String expressCode, String expressNo, boolean b);
    }
    interface  View2{
        void onCancelled();
        void onConfirmed();
        void onReceived();
        void onDeleted();

        void showOrderDetail(MallOrderEntity data);

        void updateOrder(MallOrderEntity data);
    }
}
