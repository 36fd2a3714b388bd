/*
 * Keeps one process-wide event bus over an RxJava BehaviorSubject. send pushes an Event into it,
 * and subscribe returns a type-filtered stream. The subject holds its latest item, so a new
 * subscriber first receives the most recent event, but only when that event matches one of its
 * types.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.rxevent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class CommonRxBehaviorBus {
    private final BehaviorSubject bus;
    /**
     * volatile so that a thread reading a non-null value also sees the fully built bus created
     * under the double-checked locking in get().
     */
    private static volatile CommonRxBehaviorBus defaultInstance;

    private CommonRxBehaviorBus(){
        bus = BehaviorSubject.create();
    }

    public static void send(Event mEvent) {
        CommonRxBehaviorBus.get().bus.onNext(mEvent);
    }

    public static CommonRxBehaviorBus get() {
        if (defaultInstance == null) {
            synchronized (CommonRxBehaviorBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new CommonRxBehaviorBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Emits only events that are instances of one of the given types,
     * subscribing on the io scheduler and delivering on the main thread.
     */
    public static <T extends Event> Observable<T> subscribe(final Class<T>... eventTypes) {
        return  get().bus.filter(new Func1<Object,Boolean>(){
            @Override
            public Boolean call(Object event) {
                // If no types are passed, this loop never runs and every event is dropped.
                for(Class clazz:eventTypes){
                    if(clazz.isInstance(event)){
                        return true;
                    }
                }
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
