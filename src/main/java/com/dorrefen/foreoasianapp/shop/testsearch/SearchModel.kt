/*
 * View model for the search screen that holds the Context it is constructed with.
 */
package com.dorrefen.foreoasianapp.shop.testsearch

import android.content.Context

import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

class SearchModel (context: Context, presenter: SearchContract.Presenter) : BaseViewModel() {
    var context:Context = context
}
