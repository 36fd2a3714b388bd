package com.dorrefen.common.kt_ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

/**
 * Read-only view of the state or event holder a ViewModel exposes.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Replaces the state with reducer applied to the current one; nothing happens while it is null.
 */
fun <T> MutableLiveData<T>.setState(reducer: T.() -> T) {
    value = value?.reducer()
}

/**
 * Sends the events, in order, to the observers of this [LiveEvents].
 */
fun <T> LiveEvents<T>.setEvent(vararg values: T) {
    value = values.toList()
}

/**
 * Runs action for each event of every list the events LiveData delivers.
 */
fun <T> LiveData<List<T>>.observeEvent(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    observe(lifecycleOwner) { events ->
        events.forEach { action.invoke(it) }
    }
}

/**
 * Runs action with the value of prop1 whenever it differs from the one before.
 */
fun <T, A> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    map { prop1.get(it) }.distinctUntilChanged().observe(lifecycleOwner) { action.invoke(it) }
}
