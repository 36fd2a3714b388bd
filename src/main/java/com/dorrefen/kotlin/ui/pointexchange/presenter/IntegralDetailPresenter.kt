/*
 * Drives the points detail screen. loadData requests the first page of point history and refreshes
 * the cached member info; the two requests run independently. hasMore and recordPageIndex hold the
 * paging state between calls. A call without loadMore resets them, each delivered page advances
 * the index, and a page shorter than recordPageSize ends paging. Results reach
 * IntegralDetailViewCallback through fillData, showEmptyView or showLoadEnd, and failures are
 * shown as toasts.
 */
package com.dorrefen.kotlin.ui.pointexchange.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.IntegralDetailReturnBean
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.kotlin.bean.response.UserMemberInfo
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.IntegralDetailViewCallback
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.IntegralDetailViewModel
import com.vallator.base.sdk.framework.app.mvp.BasePresenter

import rx.Subscriber

class IntegralDetailPresenter :
    BasePresenter<IntegralDetailViewCallback, IntegralDetailViewModel>() {

    private var memberBiz: MemberBiz = MemberBiz(mContext)
    var hasMore = true;
    var recordPageIndex = 1;
    val recordPageSize = 10;
    override fun loadData(context: Context?) {
        getPointDetailRecordList(false)
        getMemberInfo()
    }

    /**
     * Errors are ignored. On success the member data is stored in the UserManager singleton before
     * refreshUserPoint is called, so the view reads the new value.
     */
    private fun getMemberInfo() {
        memberBiz.memberUserInfo.subscribe(object : Subscriber<UserMemberInfo>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(resultData: UserMemberInfo) {
                if (resultData.success) {
                    UserManager.getInstance().userMemberInfo = resultData.data
                    if (mView != null) {
                        mView.refreshUserPoint()
                    }
                }
            }
        })
    }

    /**
     * Worked example: a first call with loadMore false resets to page 1. If 10 items come back,
     * hasMore stays true and the index becomes 2, so the next loadMore call requests page 2. If
     * that page returns 4 items, hasMore becomes false and showLoadEnd runs. Later loadMore calls
     * then return early without a request.
     */
    fun getPointDetailRecordList(loadMore: Boolean) {
        if (!loadMore) {
            hasMore = true
            recordPageIndex = 1
        }
        if (!hasMore) {
            return
        }
        val userBean = UserManager.getInstance().userBean
        // With no logged-in user, no request is made and no view callback runs.
        if (userBean != null) {
            val observable = memberBiz.getPointDetailLogList(
                userBean.id.toString(),
                recordPageIndex.toString(),
                recordPageSize.toString()
            )
            observable.subscribe(object :
                V2ResultSubscriber<IntegralDetailReturnBean>(mContext as Activity?) {
                override fun onCompleted() {
                    if (mView != null) {
                        mView.dismissLoading()
                    }
                }

                override fun onError(e: Throwable?) {
                    if (mView != null) {
                        mView.dismissLoading()
                        mView.showToast(e?.message.toString())
                    }
                }

                override fun onNext(data: IntegralDetailReturnBean?) {
                    if (mView != null) {
                        mView.dismissLoading()
                        data?.apply {
                            if (success) {
                                // An empty result leaves hasMore and recordPageIndex untouched, so
                                // a later loadMore call asks for the same page again.
                                if (this.data.total == 0) {
                                    mView.showEmptyView()
                                } else {
                                    // If the inner list is null, nothing is filled and the index
                                    // does not advance.
                                    this.data.data?.apply {
                                        hasMore = size >= recordPageSize
                                        (mView as IntegralDetailViewCallback).fillData(
                                            this,
                                            loadMore
                                        )
                                        // The index is advanced after fillData so that the next
                                        // loadMore call requests the following page.
                                        recordPageIndex++
                                        if (!hasMore) {
                                            mView.showLoadEnd()
                                        }
                                    }
                                }
                            } else {
                                // The toast shows the first server error message, or the literal
                                // "server_error" when there are no errors.
                                mView.showToast(if (errors.isNullOrEmpty()) "server_error" else errors!![0].message)
                            }
                        } ?: mView.showToast("server_error")
                    }
                }
            })
        }
    }
}
