package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that can be built empty or with a first value; the value may be null until
 * one is set. The first value is what value reads until another is set, but it is not delivered to
 * the observers: they get the changes from it (e.g. a device monitor's report, not the
 * "disconnected" a screen starts from, nor a saved switch state equal to the one it starts with).
 */
open class MyMutableLiveData<T> : MutableLiveData<T> {

    @Volatile
    private var holdsFirstValue = false
    private var firstValue: T? = null

    constructor() : super()

    constructor(value: T) : super() {
        firstValue = value
        holdsFirstValue = true
    }

    override fun getValue(): T? = synchronized(this) { if (holdsFirstValue) firstValue else super.getValue() }

    override fun setValue(value: T?) {
        // The first value set again, before any other, is no change: the observers are not told.
        if (holdsFirstValue && value == firstValue) return
        setChangedValue(value)
    }

    /**
     * Sets a value changed in place (the first value too, filled with what was read): the observers
     * hear of it.
     */
    fun setChangedValue(value: T?) = synchronized(this) {
        holdsFirstValue = false
        firstValue = null
        super.setValue(value)
    }
}
