package com.vallator.base.sdk.framework.app.mvp;

import android.content.Context;

/**
 * View side of the MVP pages: the base activity and fragment implement it, and presenters talk to
 * the page through it.
 */
public interface BaseView {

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

    void showLoading();

    void dismissLoading();
}
