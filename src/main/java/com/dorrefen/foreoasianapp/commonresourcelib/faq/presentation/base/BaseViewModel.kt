package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model whose own coroutine scope is its viewModelScope, so launch in it is cancelled when
 * the view model is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Runs the block in viewModelScope; it is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Sets the live data to what the mutation makes of its current value; main thread only.
     */
    protected fun <T> mutate(liveData: MutableLiveData<T>, mutation: T.() -> T) {
        liveData.mutate(mutation)
    }
}
