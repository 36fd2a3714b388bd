/*
 * Groups two package-private callbacks: RefundRequester submits a refund for one order line, and
 * RefundSuccessListener receives the resulting refund order id.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

/**
 * 退款需要的一些接口
 */
public class RefundContract {

    interface RefundSuccessListener {
        void onRefundSuccess(String refundOrderId);
    }

    interface RefundRequester{
        void requestRefund(String orderId, String skuId, String skuCount, String price, String reason, String remark,
                           boolean refundAgain, int eventCode);
    }

}
