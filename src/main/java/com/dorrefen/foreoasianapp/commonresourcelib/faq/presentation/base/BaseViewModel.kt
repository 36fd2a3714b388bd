package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A view model whose own coroutine scope is its viewModelScope, so launch in it is cancelled when
 * the view model is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
