package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

import rx.Subscriber;

/**
 * Callback registered with CommonRxBus.addCallback. Each event goes to invoke, which hands it on
 * to operation unless overridden; a subscriber overrides whichever of the two it needs.
 */
public abstract class MySubscriber<T> extends Subscriber<T> {

    public void invoke(T t) {
        operation(t);
    }

    public void operation(T t) {
    }

    /**
     * Removes the callback registered under key, which is usually this subscriber itself.
     */
    public void unsubscribe(int key) {
        CommonRxBus.removeCallback(key);
    }

    @Override
    public void onNext(T t) {
        invoke(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }
}
