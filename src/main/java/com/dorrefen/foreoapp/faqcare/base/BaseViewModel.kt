package com.dorrefen.foreoapp.faqcare.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * View model of the subscription screens. launch and async run their block in the view model's
 * scope, so the work is cancelled when the view model is cleared.
 */
open class BaseViewModel : ViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> = viewModelScope.async(block = block)
}
