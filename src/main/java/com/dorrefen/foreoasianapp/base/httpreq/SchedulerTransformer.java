/*
 * Applied through compose, it moves subscription and upstream work onto RxJava's io scheduler and
 * delivers emissions on the Android main thread.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import rx.Observable;
import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class SchedulerTransformer<T>  implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
