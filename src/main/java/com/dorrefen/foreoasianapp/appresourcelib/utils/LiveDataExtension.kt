package com.dorrefen.foreoasianapp.appresourcelib.utils

import androidx.lifecycle.MutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData

/**
 * Publishes a changed state. The mutation gets the current value as receiver and argument: it
 * either returns a new value (e.g. a copy), which is then set, or changes the value in place,
 * which is then set again so observers hear of it. Nothing happens while there is no value.
 * Main thread only.
 */
inline fun <reified T> MutableLiveData<T>.mutate(mutation: T.(T) -> Any?) {
    val current = value ?: return
    val result = current.mutation(current)
    when {
        result is T -> value = result
        this is MyMutableLiveData<T> -> setChangedValue(current)
        else -> value = current
    }
}
