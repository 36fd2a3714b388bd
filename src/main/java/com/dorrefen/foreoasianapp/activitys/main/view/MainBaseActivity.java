package com.dorrefen.foreoasianapp.activitys.main.view;

import android.os.Bundle;

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import rx.Subscription;

/**
 * Base of the main screen: it sets the layout the subclass names, then lets it set up its views
 * and its data, in that order.
 */
public abstract class MainBaseActivity<P extends BasePresenter, M extends BaseViewModel> extends BaseActivity<P, M> {

    /**
     * Content of the last product QR code scanned; the web pages read it as the serial number.
     */
    public static String QRContent;

    /**
     * The main screen's subscription to RxBus; the main screen ends it when it is destroyed.
     */
    public Subscription mainSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
