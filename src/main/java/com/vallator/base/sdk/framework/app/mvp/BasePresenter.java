package com.vallator.base.sdk.framework.app.mvp;

import android.content.Context;

/**
 * Presenter of an MVP page. The page creates it, sets mContext and hands it the view and model
 * through attachVM; the lifecycle hooks follow the page's and do nothing here.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseViewModel> {

    public V mView;
    public M mModel;
    public Context mContext;

    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * The page is gone: the view is dropped so late callbacks find mView null.
     */
    public void onDestroy() {
        this.mView = null;
    }

    /**
     * 加载数据
     */
    public abstract void loadData(Context context);
}
