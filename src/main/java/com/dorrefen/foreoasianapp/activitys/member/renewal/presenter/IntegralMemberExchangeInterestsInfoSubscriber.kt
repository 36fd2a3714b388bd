/*
 * Routes the result of the renewal interests request to the presenter's view. A successful
 * response sends its data to refreshUIByData, and a failed one shows its first error message.
 * Every other path falls through to the generic toast, and a stream error shows the error view.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntity
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber

/**
 * The context must be an Activity or null, because the cast throws for any other Context.
 */
class IntegralMemberExchangeInterestsInfoSubscriber(private val presenter: RenewalActivityPresenter,context: Context?) : V2ResultSubscriber<GetIntegralMemberExchangeInterestsInfoEntity>(context as Activity?) {
    override fun onCompleted() {

    }

    override fun onError(e: Throwable?) {
        presenter.mView?.showErrorView()
    }

    override fun onNext(t: GetIntegralMemberExchangeInterestsInfoEntity?) {
        // The parent's onNext runs before this method touches the view.
        super.onNext(t)
        if (t != null) {
            if (t.success){
                val view = presenter.mView
                if (view != null) {
                    view.refreshUIByData(t.data)
                    return
                }
            }else{
                // Without a usable error message, fall through to the generic toast
                val message = t.errors?.firstOrNull()?.message
                if (message != null) {
                    val view = presenter.mView
                    if (view != null) {
                        view.showToast(message)
                        return
                    }
                }
            }
        }
        // Reached when t is null, when success is false with no message, or when mView is null.
        // The ?. call then skips the toast if no view is attached.
        presenter.mView?.showToast("未获取到数据")
    }
}
