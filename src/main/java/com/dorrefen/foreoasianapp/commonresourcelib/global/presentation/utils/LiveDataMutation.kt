package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value to what the mutation makes of the current one; main thread only.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.mutate(mutation: T.() -> T) {
    value = (value as T).mutation()
}

/**
 * Posts what the mutation makes of the current value, for callers off the main thread. The
 * current value is read now, so a post still pending is not seen by the mutation.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.mutatePost(mutation: T.() -> T) {
    postValue((value as T).mutation())
}
