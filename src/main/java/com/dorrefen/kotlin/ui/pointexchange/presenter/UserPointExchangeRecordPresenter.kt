/*
 * Pages through the signed-in user's point exchange records for a view that shows them as a list.
 * The view calls loadData or getPointExchangeRecordList with false to start from page 1, then with
 * true for each further page. recordPageIndex and hasMore carry the paging state between calls:
 * each non-empty response moves the index on by one, and a page shorter than recordPageSize ends
 * loading. Each response, or each error, is turned into one of the view's callbacks. No callback
 * runs once the view is gone.
 */
package com.dorrefen.kotlin.ui.pointexchange.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.PointExchangeLogReturnBean
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.UserPointExchangeRecordViewModel
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.UserPointExchangeRecordViewCallback
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber
import com.vallator.base.sdk.framework.app.mvp.BasePresenter

class UserPointExchangeRecordPresenter : BasePresenter<UserPointExchangeRecordViewCallback, UserPointExchangeRecordViewModel>() {
    /**
     * Sends the paged exchange-log request; its result comes back through the subscriber below.
     */
    private var memberBiz: MemberBiz = MemberBiz(mContext)
    val recordPageSize = 10
    /**
     * One-based page to request next; it goes up only after a page with data arrives.
     */
    var recordPageIndex = 1
    //兑换记录列表数据是否还需要加载
    var hasMore = true

    override fun loadData(context: Context?) {
        getPointExchangeRecordList(false)
    }

    /**
     * Pass false to reset to page 1 and allow loading again, or true to fetch the page after the
     * last one shown.
     */
    fun getPointExchangeRecordList(loadMore: Boolean) {
        if (!loadMore) {
            hasMore = true
            recordPageIndex = 1
        }

        // A load-more call after the last page returns at once, with no request and no callback.
        if (!hasMore) return

        // When userBean is null, no request is sent and the view is not told anything.
        val userBean = UserManager.getInstance().userBean

        userBean?.run {
            memberBiz.getPointExchangeLogList(userBean.id.toString(), recordPageIndex.toString(), recordPageSize.toString())
                    .subscribe(object : V2ResultSubscriber<PointExchangeLogReturnBean>(mContext as Activity?) {
                        override fun onCompleted() {
                            if (mView != null) mView.dismissLoading()
                        }

                        override fun onError(e: Throwable?) {
                            if (mView != null) {
                                mView.dismissLoading()
                                mView.showToast(e?.message.toString())
                            }
                        }

                        override fun onNext(result: PointExchangeLogReturnBean?) {
                            if (mView == null) return

                            mView.dismissLoading()

                            if (result != null) {
                                if (result.success) {
                                    // An empty result shows the empty view and leaves
                                    // recordPageIndex and hasMore as they were.
                                    if (result.data.total == 0) {
                                        mView.showEmptyView()
                                    } else {
                                        val list = result.data.data

                                        list?.run {
                                            // With recordPageSize 10, a page of 10 rows moves to
                                            // the next page and keeps hasMore true, while a page
                                            // of 7 rows also moves the index but sets hasMore
                                            // false and shows the end of the list.
                                            mView.fillData(list, loadMore)

                                            recordPageIndex++
                                            if (list.size < recordPageSize) {
                                                hasMore = false
                                                mView.showLoadEnd()
                                            } else {
                                                hasMore = true
                                            }
                                        }

                                    }
                                } else {
                                    // Shows the first server error message if there is one;
                                    // otherwise it shows the literal "server_error".
                                    mView.showToast(if (result.errors != null && result.errors!!.isNotEmpty()) result.errors!![0].message else "server_error")
                                }
                            } else {
                                mView.showToast("server_error")
                            }

                        }

                    })

        }
    }
}
