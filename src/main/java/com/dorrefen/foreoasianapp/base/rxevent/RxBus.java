/*
 * Process-wide event bus with one lazily created instance, built like RxBehaviorBus but on a
 * PublishSubject: send reaches current subscribers only, and subscribe returns the shared stream
 * filtered to the requested event classes and passed through HttpBase.schedulerTransformer.
 * Nothing is replayed, so events sent before subscribing are missed.
 */
package com.dorrefen.foreoasianapp.base.rxevent;

import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Rx的消息总线
 */
public class RxBus {
    private final Subject bus;

    private RxBus() {
        // Wrapping in SerializedSubject keeps onNext calls made from several threads from
        // overlapping.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    private static volatile RxBus defaultInstance;

    public static RxBus get() {
        RxBus rxBus = defaultInstance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = defaultInstance;
                if (rxBus == null) {
                    rxBus = new RxBus();
                    defaultInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    public static void send(Event event) {
        get().bus.onNext(event);
    }

    public static <T extends Event> Observable<T> subscribe(final Class<T>... eventTypes) {
        return get().bus.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                // isInstance also accepts subclasses; an empty eventTypes array lets nothing
                // through.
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
