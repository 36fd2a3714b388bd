package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that can be built empty or with a first value; the value may be null until
 * one is set.
 */
open class MyMutableLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)
}
