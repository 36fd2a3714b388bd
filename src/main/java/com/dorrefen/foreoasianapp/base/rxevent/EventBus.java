/*
 * Provides one app-wide event bus built on a PublishSubject. post pushes an event to every current
 * subscriber, and observeEvents returns a stream filtered to the given event classes, with
 * HttpBase.schedulerTransformer applied.
 */
package com.dorrefen.foreoasianapp.base.rxevent;

import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;

import rx.functions.Func1;

import rx.subjects.PublishSubject;

import rx.Observable;

public class EventBus {

    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile EventBus instance;

    private final PublishSubject bus = PublishSubject.create();

    private EventBus() {
    }

    public static EventBus getInstance() {
        // Reads the volatile field into a local so the common path reads it only once.
        EventBus eventBus = instance;
        if (eventBus == null) {
            synchronized (EventBus.class) {
                eventBus = instance;
                if (eventBus == null) {
                    instance = eventBus = new EventBus();
                }
            }
        }

        return eventBus;
    }

    public static void post(Event event) {
        // A PublishSubject keeps no history, so only subscribers present at this moment receive
        // the event.
        getInstance().bus.onNext(event);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Event> Observable<T> observeEvents(final Class<T>... classes) {
        return getInstance().bus
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return isInstanceOfAny(o);
                    }

                    public Boolean isInstanceOfAny(Object obj) {
                        for (Class<?> cls : classes) {
                            if (cls.isInstance(obj)) { return true; }
                        }
                        return false;
                    }
                })
                .compose(HttpBase.schedulerTransformer);
    }

}
