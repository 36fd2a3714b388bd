/*
 * View model bound to the test page layout; it keeps the context and presenter it is built with
 * and turns a button click into the inherited onBackPressed.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.content.Context;

import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class  TestModelViewModel extends BaseViewModel {
    private Context mContext;
    private TestModelContract.Presenter mPresenter;

    public TestModelViewModel( Context context, TestModelContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    public void onClickBtn() {
        onBackPressed();
    }

    public void getDataByPresent(String info){

    }


}
