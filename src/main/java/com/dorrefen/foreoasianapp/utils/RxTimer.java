/*
 * Runs a one-shot delayed callback with RxJava 1. Observable.timer fires on the computation
 * scheduler, and observeOn moves the action onto the Android main thread.
 */
package com.dorrefen.foreoasianapp.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 延时任务：milliseconds毫秒后在主线程执行一次，返回的Subscription可用来取消
 */
public class RxTimer {

    public static Subscription timerSubscribe(long milliseconds, Action1 action) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

    public static Subscription delay(long milliseconds, Action1 action) {
        // Same as timerSubscribe.
        return timerSubscribe(milliseconds, action);
    }
}
