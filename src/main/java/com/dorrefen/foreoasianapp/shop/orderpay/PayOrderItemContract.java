/*
 * Declares a presenter with one error callback and an empty view.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

public interface PayOrderItemContract {

    interface Presenter{
        void postError();
    }

    interface View {
    }

}
