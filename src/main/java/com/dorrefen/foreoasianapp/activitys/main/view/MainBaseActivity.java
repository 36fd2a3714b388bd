package com.dorrefen.foreoasianapp.activitys.main.view;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import rx.Subscription;

/**
 * Base of the main screen: it sets the layout the subclass names, then lets it set up its views
 * and its data, in that order. While it lives, the phone's Bluetooth on and off reach the older
 * device pages through the receiver of activitys/base/MainBaseActivity.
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
        registerReceiver(com.dorrefen.foreoasianapp.activitys.base.MainBaseActivity.bluetoothStateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(com.dorrefen.foreoasianapp.activitys.base.MainBaseActivity.bluetoothStateReceiver);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
