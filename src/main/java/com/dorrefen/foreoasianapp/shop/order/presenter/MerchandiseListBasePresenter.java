/*
 * Drives the paged order list of one MerchandiseListBaseFragment, using that view's type as the
 * list type sent to MerchandiseListBaseModel. refresh fetches page 1 and replaces the held list,
 * and loadMore fetches a later page and appends it to the same list. Each success updates the
 * total count on the view and hands the whole accumulated list back with the page number and a
 * flag saying whether that page was full. Errors and reported failures both show the view's error
 * screen.
 */
package com.dorrefen.foreoasianapp.shop.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.dorrefen.foreoasianapp.listener.OnRequstResultListener;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;
import com.dorrefen.foreoasianapp.shop.order.model.MerchandiseListBaseModel;
import com.dorrefen.foreoasianapp.shop.order.view.MerchandiseListBaseFragment;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MerchandiseListBasePresenter extends BasePresenter<MerchandiseListBaseFragment, MerchandiseListBaseModel> {

    /**
     * Accumulated orders across pages; refresh resets it and loadMore grows it, so loadMore only
     * makes sense after a refresh has filled it.
     */
    private List<MallOrderEntity> mResult = new ArrayList<>();

    public void refresh(Activity activity) {

        mModel.refreshList(activity, String.valueOf(mView.type), new OnRequstResultListener<MallOrderListEntity.DataBeanX>() {
            @Override
            public void onSuccess(MallOrderListEntity.DataBeanX result) {

                // Replaces rather than appends, so pulling to refresh discards earlier pages.
                mResult = result.getData();
                int totalSize = result.getTotal();
                mView.setTotalSize(totalSize);
                //获取数据渲染到界面，
                mView.returnList(mResult, 1,
                        MerchandiseListBaseModel.pageSize == mResult.size());

                // no more data
                if (result.getData().size() < MerchandiseListBaseModel.pageSize) {
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(String error) {
                // The view may already be gone when the answer comes back, so it is checked before
                // the error screen is shown.
                if (mView != null) {
                    mView.showErrorView();
                }
            }

            @Override
            public void onFail(String error) {
                if (mView != null) {
                    mView.showErrorView();
                }
            }
        });
    }

    public void loadMore(final Activity activity, final int pageNum) {

        mModel.loadData(activity, String.valueOf(mView.type), pageNum, new OnRequstResultListener<MallOrderListEntity.DataBeanX>() {
            @Override
            public void onSuccess(MallOrderListEntity.DataBeanX result) {
                int totalSize = result.getTotal();
                mView.setTotalSize(totalSize);
                List<MallOrderEntity> list = result.getData();
                // Appends the new page, so the view always gets every order loaded so far, not
                // just the latest page.
                mResult.addAll(list);
                // Here the fullness flag is judged on the new page alone; a page of 20 keeps
                // load-more open and a page of fewer closes it.
                mView.returnList(mResult, pageNum,
                        MerchandiseListBaseModel.pageSize == list.size());
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.showErrorView();
                }
            }

            @Override
            public void onFail(String error) {
                if (mView != null) {
                    mView.showErrorView();
                }
            }
        });
    }


    @Override
    public void loadData(Context context) {
    }

    @Override
    public void onStart() {

    }
}
