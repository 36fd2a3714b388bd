/*
 * Groups the test page interfaces: the fragment implements View and TestModelView, the presenter
 * implements Presenter, and getDataInfo on the presenter reaches the view through setData.
 */
package com.dorrefen.foreoasianapp.shop.testmodel;

import android.app.Activity;

import com.vallator.base.sdk.framework.app.mvp.BaseView;

public class TestModelContract {

    interface Presenter {
        void getDataInfo(String testTitleInfo);
    }

    interface  View extends BaseView {
        /**
         * 通过P获取数据显示到页面
         * @param info
         */
        void setData(String info);
    }

    interface TestModelPresenterApi {
        void loadData(Activity activity);

        void sendMessage(String message);
    }

    interface TestModelView {
        void showMessage(String message);
    }
}
