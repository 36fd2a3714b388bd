package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide bus of CommonEvent. A callback only hears events sent after it was added, and
 * events are delivered on the main thread. Callbacks are kept by key (callers use their
 * hashCode); adding under a key already in use replaces the earlier callback.
 */
public class CommonRxBus {
    private static final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private static final Map<Integer, Subscription> callbacks = new ConcurrentHashMap<>();

    private CommonRxBus() {
    }

    public static void send(CommonEvent event) {
        bus.onNext(event);
    }

    public static void addCallback(int key, MySubscriber<CommonEvent> subscriber) {
        Subscription subscription = bus.ofType(CommonEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        Subscription old = callbacks.put(key, subscription);
        if (old != null && old != subscription) {
            old.unsubscribe();
        }
    }

    public static void removeCallback(int key) {
        Subscription subscription = callbacks.remove(key);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
