/*
 * Routes the outcome of one rights-usage page request to the presenter's view. A request error
 * shows the error view, a successful entity goes to refreshUIByData with the requested page index,
 * and a failed one shows its first error message.
 */
package com.dorrefen.foreoasianapp.activitys.member.userecord.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntity
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber

class UserRightsInterestsUsingListSubscriber(
        private val presenter: MemberUseRecordPresenter,
        private val pageIndex: String, context: Context?
) : V2ResultSubscriber<UserRightsInterestsUsingListEntity>(context as Activity?) {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        presenter.mView?.showErrorView()
    }

    override fun onNext(t: UserRightsInterestsUsingListEntity?) {
        super.onNext(t)
        t?.apply {
            if (success) {
                presenter.mView?.run {
                    // pageIndex must be a decimal integer string; for example, "2" becomes 2, and
                    // toInt throws on anything else.
                    refreshUIByData(pageIndex.toInt(), data)
                    return
                }
            } else {
                errors?.get(0)?.message?.let {
                    presenter.mView?.run {
                        showToast(it)
                        return
                    }
                }
            }
        }
        // Reached when the entity is null, the view is missing, or the failure carries no message.
        presenter.mView?.showToast("未获取到数据")
    }

}
