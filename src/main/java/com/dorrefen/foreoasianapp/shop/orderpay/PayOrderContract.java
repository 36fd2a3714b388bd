/*
 * Declares two MVP contracts for order payment as nested interfaces, with signatures only and no
 * behaviour. View and Presenter cover submitting orders: from the cart, as buy-now, as
 * balance-aware V2 variants, at a discount, and as a special-price activity order. They also cover
 * creating a payment. The view reports back through navigation, order-error and pay-success
 * callbacks. PayOrderView and PayOrderPresenter form a second, separate pair with fewer methods.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import com.dorrefen.foreoasianapp.shop.bean.OrderInvoiceDto;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface PayOrderContract {
    interface View extends BaseView {
        void startOrderListActvity(int key);//跳转订单列表

        void checkOrderError(String error);

        void reportPaySuccess(String orderNo);

        void showPop(String orderNo);

        void startOrderDetailsActvity(String orderNo, Boolean isFromPay);

    }

    interface Presenter {

        /**
         * Cart submission takes the product list, while the buy-now variant below takes one sku
         * and its quantity as strings.
         */
        void postOrder(OrderInvoiceDto orderInvoiceDto, String addressId, ArrayList<ShopcarProductBean> shopcarProductBeanList, String invoiceId, String couponId);

        void postOrderToBuyNow(OrderInvoiceDto orderInvoiceDto, String addressId, String skuId, String quantity, String invoiceId, String couponId);

        /**
         * The V2 forms extend their V1 counterparts with a couponUseList string and two balance
         * booleans. Callers must pass all of them.
         */
        void postOrderV2(OrderInvoiceDto orderInvoiceDto, String addressId, ArrayList<ShopcarProductBean> shopcarProductBeanList, String invoiceId, String couponId, String couponUseList, boolean useAllBalance, boolean useMaxBalance);

        void postOrderToBuyNowV2(OrderInvoiceDto orderInvoiceDto, String addressId, String skuId, String quantity, String invoiceId, String couponId, String couponUseList, boolean useAllBalance, boolean useMaxBalance);

        void postOrderBy5Discount(OrderInvoiceDto orderInvoiceDto, String addressId, ArrayList<ShopcarProductBean> shopcarProductBeanList, String invoiceId, String couponId);

        void postError();

        /**
         * Both the trade number and the pay type code are plain strings; nothing here constrains
         * their values.
         */
        void createPay(String tradeNo, String payTypeCode);

        /**
         * Unlike the other submissions, this one accepts any List rather than an ArrayList. It
         * also identifies the activity and group by string ids.
         */
        void createSpecailPriceActivityOrder(String activityId, String groupNo, String addressId, String invoiceId, OrderInvoiceDto orderInvoiceDto, String couponId, List<ShopcarProductBean> shopcarProductBeanList);
    }

    /**
     * Page of the order flow driven by OrderPayPresenter: it opens the pay dialog for a created
     * order and, after paying, the order's details.
     */
    interface PayOrderView extends BaseView {
        void showPayDialog(String orderId);

        void openOrderDetailDelayed(String orderId);
    }

    /**
     * Order flow of OrderPayPresenter: create the order of the cart, a warranty, a group buy or a
     * single sku, then pay it.
     */
    interface PayOrderPresenter {
        void init();

        /**
         * These submissions take a remark text and a balance amount as a String, not invoice and
         * coupon ids.
         */
        void submitCartOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, ArrayList<ShopcarProductBean> choseProductBeans, String remind_text, String useBalancePrice);

        void submitWarrantyOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, ArrayList<ShopcarProductBean> choseProductBeans, String remind_text, String useBalancePrice);

        void submitGroupOrder(String activityId, String addId, String itemId, String itemCount, OrderInvoiceDto mOrderInvoiceDto, String remindText, List<ShopcarProductBean> choseProductBeans);

        void submitSingleOrder(OrderInvoiceDto orderInvoiceDto, String errorshopAddress_id, String useBalancePrice, String remind_text, String proId, String buyNums);

        /**
         * Pays an order that was already created, identified by its id string.
         */
        void payOrder(String orderId, String payType);
    }
}
