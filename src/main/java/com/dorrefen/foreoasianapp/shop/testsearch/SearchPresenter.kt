/*
 * Search presenter holding a Context; creating one prints a marker line to standard output.
 */
package com.dorrefen.foreoasianapp.shop.testsearch

import android.content.Context

class SearchPresenter(var mContext: Context) : SearchContract.Presenter {
    init {
      println("========>")
    }


    fun querySearchData(words: String): Unit {

    }


    override fun requestHomeData(num: Int) {
        TODO("not implemented")
    }

    override fun loadMoreData() {
        TODO("not implemented")
    }
}
