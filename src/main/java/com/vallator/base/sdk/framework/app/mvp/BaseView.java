package com.vallator.base.sdk.framework.app.mvp;

import android.app.Activity;
import android.content.Context;

import app.mvp.MvpView;

/**
 * View side of the MVP pages: the base activity and fragment implement it, and presenters talk to
 * the page through it.
 */
public interface BaseView extends MvpView {

    /**
     * 初始化参数
     */
    void initParam();

    void initView();

    /**
     * 通过泛型创建presenter和ViewModel并绑定
     */
    void attachPre();

    void loadData(Context context);

    /**
     * The app.mvp presenters hand the page an Activity; it loads like any other context.
     */
    @Override
    default void loadData(Activity activity) {
        loadData((Context) activity);
    }

    void showLoading();

    void dismissLoading();
}
