/*
 * Turns the outcome of the member-rights detail request into calls on the presenter's view.
 * Loading is dismissed on completion or error, and a successful entity is passed to
 * refreshUIByData. A failed entity shows its first error message. Every view call is skipped when
 * the presenter holds no view.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntity
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber

class IntegralMemberRightsInterestsDetailSubscriber(private val presenter: MemberRightsPresenter, context: Context?) : V2ResultSubscriber<IntegralMemberRightsInterestsDetailEntity>(context as Activity?) {
    override fun onCompleted() {
        presenter.mView?.dismissLoading()
    }

    override fun onError(e: Throwable?) {
        presenter.mView?.dismissLoading()
        e?.message?.let { presenter.mView?.showToast(it) }
    }

    override fun onNext(t: IntegralMemberRightsInterestsDetailEntity?) {
        super.onNext(t)
        t?.apply {
            if (success) {
                presenter.mView?.run {
                    refreshUIByData(data)
                    return
                }
            } else {
                errors?.firstOrNull()?.message?.let {
                    presenter.mView?.run {
                        showToast(it)
                        return
                    }

                }
            }
        }
        // Reached only when no branch above returned: a null entity, a missing view, or a failure
        // with no first message. It shows the first error message if one exists.
        t?.errors?.firstOrNull()?.message?.let { presenter.mView?.showToast(it) }
    }
}
