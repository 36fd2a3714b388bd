/*
 * Declares the search screen's view and a presenter that requests home data by number and loads
 * more.
 */
package com.dorrefen.foreoasianapp.shop.testsearch

import com.vallator.base.sdk.framework.app.mvp.BaseView

interface SearchContract {

    interface View : BaseView {

    }
    interface Presenter {

        fun requestHomeData(num: Int)

        fun loadMoreData ()
    }
}
