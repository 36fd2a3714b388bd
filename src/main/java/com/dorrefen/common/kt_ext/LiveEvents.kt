/*
 * Wraps each observer in a wrapper with a pending flag: setValue raises every flag and then
 * dispatches, and a wrapper passes a value on only while its flag is raised. A value LiveData
 * redelivers on subscription or lifecycle restart finds the flag lowered and is dropped.
 */
package com.dorrefen.common.kt_ext

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData of one-off events: each list set on it reaches every observer once, and a new or
 * re-created observer does not get the events that came before it.
 */
class LiveEvents<T> : MutableLiveData<List<T>>() {

    private val wrappers = mutableSetOf<ObserverWrapper<List<T>>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in List<T>>) {
        // The same observer, compared by identity, is registered only once.
        if (wrappers.any { it.observer === observer }) return
        val wrapper = ObserverWrapper<List<T>>(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in List<T>>) {
        if (wrappers.any { it.observer === observer }) return
        val wrapper = ObserverWrapper<List<T>>(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in List<T>>) {
        // Both the wrapper and the caller's own observer are accepted, so each way of removing
        // drops the wrapper from the set.
        if (observer is ObserverWrapper<*> && wrappers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        wrappers.firstOrNull { it.observer === observer }?.let {
            wrappers.remove(it)
            super.removeObserver(it)
        }
    }

    @MainThread
    override fun setValue(value: List<T>?) {
        // Flags are raised before dispatch; otherwise this value would be swallowed.
        wrappers.forEach { it.newValue() }
        super.setValue(value)
    }

    private class ObserverWrapper<V>(val observer: Observer<in V>) : Observer<V> {

        private var pending = false

        override fun onChanged(value: V) {
            // Lowering the flag limits delivery to once per setValue.
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
