/*
 * Declares the view and presenter interfaces for the add-invoice screen: the view receives
 * invoice-list, refresh and message callbacks, and the presenter takes list requests.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import com.vallator.base.sdk.framework.app.mvp.BaseView;

import java.util.List;

public class AddInvoiceContract {

    interface View extends BaseView {

        void getInvoiceList(List<String> carts, boolean isMore);

        void onShowRefresh(boolean success);

        void onShowMsgRoom(String strResId);

    }

    interface Presenter {
        void reqInvoiceList(final boolean isMore);

    }

}
