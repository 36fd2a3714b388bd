/*
 * Gives view models login state and UI text through the injected CommonEventDisposeUtils and its
 * static language interface, and holds a pending task and a login-failure callback that are
 * cleared together.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject

open class BaseViewModel : ViewModel() {

    @Inject
    lateinit var commonEventDisposeUtils: CommonEventDisposeUtils

    var currentTask: (() -> Unit)? = null

    var loginFailedCallback:(() -> Unit)? = null



    open fun isLogin(): Boolean {
        // Checking initialization first keeps the lateinit field from being read before injection;
        // a missing user interface also yields false.
        return isInitializedCommonEventDisposeUtils() && commonEventDisposeUtils.commonUserInterface?.isLogin() ?: false
    }

    fun isInitializedCommonEventDisposeUtils()=::commonEventDisposeUtils.isInitialized



    fun getUiStringText(stringKey:String?):String{
        return CommonEventDisposeUtils.languageInterface?.getText(stringKey)?:""
    }

    fun clearLoginCallback(){
        currentTask=null
        loginFailedCallback=null
    }
}
