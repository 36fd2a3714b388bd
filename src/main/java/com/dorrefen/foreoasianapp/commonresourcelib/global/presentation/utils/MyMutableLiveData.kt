package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that can be built empty or with a first value; the value may be null until
 * one is set. The first value is what value reads until another is set, but it is not delivered to
 * the observers: they get the changes from it (e.g. a device monitor's report, not the
 * "disconnected" a screen starts from, nor a saved switch state equal to the one it starts with).
 * A first value changed in place (a screen's state object filled with what was read) and set
 * again is a change.
 */
open class MyMutableLiveData<T> : MutableLiveData<T> {

    @Volatile
    private var holdsFirstValue = false
    private var firstValue: T? = null
    private var firstText: String? = null

    constructor() : super()

    constructor(value: T) : super() {
        firstValue = value
        firstText = value.toString()
        holdsFirstValue = true
    }

    override fun getValue(): T? = if (holdsFirstValue) firstValue else super.getValue()

    override fun setValue(value: T?) {
        // The first value set again as it was, before any other, is no change: the observers are not told.
        if (holdsFirstValue && value == firstValue && value.toString() == firstText) return
        holdsFirstValue = false
        firstValue = null
        firstText = null
        super.setValue(value)
    }
}
