/*
 * Process-wide event bus with one lazily created instance: send pushes an event into a shared
 * BehaviorSubject, and subscribe returns that stream filtered to the requested event classes and
 * passed through HttpBase.schedulerTransformer. A new subscriber first gets the most recent event
 * sent, if any, but only if that event matches its filter.
 */
package com.dorrefen.foreoasianapp.base.rxevent;

import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Rx的消息总线
 */
public class RxBehaviorBus {
    private final BehaviorSubject bus = BehaviorSubject.create();

    private RxBehaviorBus() {
    }

    private static volatile RxBehaviorBus defaultInstance;

    /**
     * Double-checked locking: the volatile field is read once into a local, and the lock is taken
     * only while no instance exists yet.
     */
    public static RxBehaviorBus get() {
        RxBehaviorBus rxBehaviorBus = defaultInstance;
        if (rxBehaviorBus == null) {
            synchronized (RxBehaviorBus.class) {
                rxBehaviorBus = defaultInstance;
                if (rxBehaviorBus == null) {
                    rxBehaviorBus = new RxBehaviorBus();
                    defaultInstance = rxBehaviorBus;
                }
            }
        }
        return rxBehaviorBus;
    }

    public static void send(Event event) {
        get().bus.onNext(event);
    }

    public static <T extends Event> Observable<T> subscribe(final Class<T>... eventTypes) {
        return get().bus.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                for (Class<T> eventType : eventTypes) {
                    if (eventType.isInstance(o)) {
                        return true;
                    }
                }
                return false;
            }
        }).compose(HttpBase.schedulerTransformer);
    }

}
