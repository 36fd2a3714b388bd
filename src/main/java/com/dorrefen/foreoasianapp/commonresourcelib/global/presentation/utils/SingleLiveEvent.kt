/*
 * LiveData that hands each set value to at most one observer callback, once. Later observers, or
 * observers that become active again, get nothing until the next setValue.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val consumed = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        super.observe(owner) { t ->
            if (consumed.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        consumed.set(true)
        super.setValue(t)
    }
}
