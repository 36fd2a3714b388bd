/*
 * Fetches one page of the order list for a status through HomeAboutBiz, using the current user's
 * token and a page size of PAGE_SIZE. The result goes to a ResultCallback: data on success, the
 * first error message on failure, and the exception text when the stream fails.
 */
package app.order.biz;

import android.app.Activity;

import app.listener.ResultCallback;

import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;

import rx.Subscriber;

public class OrderListBiz extends BaseOrderListBiz {

    /**
     * Page size sent with each request; the presenter also compares it with the returned count to
     * decide whether more pages exist.
     */
    public static int PAGE_SIZE = 20;

    public void loadOrders(Activity context, String status, ResultCallback callback) {
        // The first page is index 0.
        loadOrdersPage(context, status, 0, callback);
    }

    public void loadOrdersPage(Activity context, String status, int page, ResultCallback callback) {
        new HomeAboutBiz(context).getOrderList(UserManager.getInstance().getToken(), status, page, PAGE_SIZE).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A stream error goes to showMessage, not onFailure, so callers can handle network
                // errors and server errors differently.
                callback.showMessage(e.toString());
            }

            @Override
            public void onNext(Object model) {
                // The emitted object is cast to MallOrderListEntity; any other type throws
                // ClassCastException.
                MallOrderListEntity response = (MallOrderListEntity) model;
                handleResult(response);
            }

            public void handleResult(MallOrderListEntity response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response.getData());
                } else {
                    // Uses only the first error. If the error list is empty, get(0) throws
                    // IndexOutOfBoundsException.
                    callback.onFailure(response.getErrors().get(0).getMessage());
                }
            }
        });
    }
}
