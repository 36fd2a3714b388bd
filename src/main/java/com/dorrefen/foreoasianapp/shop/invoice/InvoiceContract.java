/*
 * Groups the invoice screen's presenter and view interfaces. The view extends MvpView and receives
 * loading state, item lists and messages.
 */
package com.dorrefen.foreoasianapp.shop.invoice;

import app.mvp.MvpView;

import java.util.List;

public class InvoiceContract {

    interface Presenter {
        void setLoading(boolean loading);
    }

    interface View extends MvpView {
        void showLoading2(boolean loading);

        void showItems(List<String> items, boolean refresh);

        void showMessage(String msg);
    }
}
