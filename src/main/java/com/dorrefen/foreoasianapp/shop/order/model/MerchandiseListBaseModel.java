/*
 * Loads one page of the user's mall orders for a given list type and reports the outcome through
 * an OnRequstResultListener. refreshList always asks for page 1, and loadData asks for any page,
 * both using the shared pageSize. The request carries the current user token and is handled by an
 * RxJava Subscriber that turns the response into onSuccess, onFail or onError.
 */
package com.dorrefen.foreoasianapp.shop.order.model;

import android.content.Context;

import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.listener.OnRequstResultListener;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import rx.Subscriber;

/**
 *
 * @describe 商城商品列表
 */

public class MerchandiseListBaseModel extends BaseViewModel {

    //默认的每页显示数量
    public static int pageSize = 20;

    public void refreshList(Context context, String listType, OnRequstResultListener onRequstResultListener) {
        loadData(context, listType, 1, onRequstResultListener);
    }

    /**
     * Builds a new HomeAboutBiz for each call and subscribes at once, so every call sends its own
     * request and results arrive through the listener, not through a return value.
     */
    public void loadData(Context context, String listType, int pageNum, OnRequstResultListener onRequstResultListener) {
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(context);
        homeAboutBiz.doMallOrderList(UserManager.getInstance().getToken(), listType, pageNum, pageSize).subscribe(new Subscriber<MallOrderListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures reach the listener as the exception's
                        // text.
                        onRequstResultListener.onError(e.toString());
                    }

                    @Override
                    public void onNext(MallOrderListEntity entity) {
                        // A response can arrive yet report failure; only a successful one passes
                        // its data object on.
                        if (entity.isSuccess()) {
                            onRequstResultListener.onSuccess(entity.getData());
                        } else {
                            // On a reported failure only the message of the first entry in the
                            // error list is forwarded.
                            onRequstResultListener.onFail(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                        }
                    }
                });
    }

}
