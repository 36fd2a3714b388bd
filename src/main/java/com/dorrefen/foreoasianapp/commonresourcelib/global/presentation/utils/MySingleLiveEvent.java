package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A live event whose value reaches one observer once. Unlike SingleLiveEvent it takes null, so an
 * event that carries nothing is sent with value = null or postValue(null). Written in Java so that
 * Kotlin observers see the value as a platform type: an observer of MySingleLiveEvent&lt;Unit&gt;
 * gets the null its sender posts instead of failing Kotlin's non-null check on the lambda's
 * parameter.
 */
public class MySingleLiveEvent<T> extends MyMutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
