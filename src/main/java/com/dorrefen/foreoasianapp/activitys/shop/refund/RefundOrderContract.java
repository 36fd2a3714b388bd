/*
 * Pairs the screen callback that receives a refund-creation result string with the presenter
 * request that carries the order id, amount, description, remark, delivery flag and item count.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

public class RefundOrderContract {
    interface View {


        void creatRefund(String result);
    }

    interface Presenter {
        void creatRefund(String orderId,
                         String type,
                         String amount,
                         String serialNumber,
                         String description,
                         String refundRemark,
                         boolean waiSong,
                         int skuCount);
    }
}
