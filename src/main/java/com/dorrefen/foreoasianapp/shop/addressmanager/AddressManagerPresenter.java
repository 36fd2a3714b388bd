/*
 * Loads a page of the user's address list and hands it to the view. It shows the host activity's
 * loading dialog before the request and dismisses it when the call completes or fails, so the
 * context it gets must be a BaseActivity. pageIndex remembers the last page that loaded
 * successfully and is the only state kept between calls.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import android.content.Context;

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class AddressManagerPresenter implements AddressManagerContract.Presenter {

    public AddressManagerContract.View view;
    private AddressManagerFragment fragment;
    private Context mContext;
    private int pageIndex = 1;

    public AddressManagerPresenter(Context mContext, AddressManagerContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void addAddressList(final boolean isLoadMore) {
        ((BaseActivity) mContext).showLoading();
        // Load more asks for the page after the last loaded one; otherwise the first page. isLoadMore
        // also decides whether the view appends or replaces.
        final int page = isLoadMore ? pageIndex + 1 : 1;
        RequestAddressBody addressBody = new RequestAddressBody(page, 20);
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(mContext);
        homeAboutBiz.getAddressList(UserManager.getInstance().getToken(),addressBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReturnAddressListBean>() {
                    @Override
                    public void onCompleted() {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) mContext).dismissLoading();
                        Logger.d("请求失败=====>" + e);
                        // A transport failure replaces the list with the error view.
                        view.showErrorView();
                    }

                    @Override
                    public void onNext(ReturnAddressListBean entity) {
                        if (entity.isSuccess()) {
                            Logger.d("请求成功=====>" + entity.toString());
                            // Advanced only after a successful reply, so a failed load-more
                            // retries the same page; with pageIndex 3, load more asks for page 4
                            // and stores 4 on success, while a refresh stores 1.
                            pageIndex = page;
                            view.getAddAddressList(entity.getData().getData(), isLoadMore);
                        } else {
                            // A rejected request leaves the list untouched and shows the first
                            // error message; the loading dialog is still dismissed in onCompleted.
                            DToast.showShort(entity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

}
