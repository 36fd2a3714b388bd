/*
 * Sends the unregister request for the current user and reports the outcome through the view
 * model. The request's content is the stored user's mobile number, and the stored token is passed
 * alongside; both are read from UserManager at call time. Each reply becomes a Boolean on
 * unRegisterAccountResult, and every failure also posts a text to showMsg.
 */
package com.dorrefen.foreoasianapp.activitys.mepage

import android.content.Context
import com.dorrefen.foreoasianapp.bean.UnRegisterAccountRequestEntity
import com.dorrefen.foreoasianapp.bean.UnRegisterAccountResponseEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import rx.Subscriber

class UnRegisterAccountPresenter : BasePresenter<UnRegisterAccountActivity, UnRegisterAccountViewModel>(){
    /**
     * No initial load is needed; work starts only when the activity calls unRegisterAccount.
     */
    override fun loadData(context: Context?) {
    }

    fun unRegisterAccount(context: Context) {
        val request = UnRegisterAccountRequestEntity()
        request.content = UserManager.getInstance().userBean.mobile
        HomeAboutBiz(context).unRegisterAccount(UserManager.getInstance().token, request).subscribe(object : Subscriber<UnRegisterAccountResponseEntity>() {
            // Network or mapping failures post false plus the fixed message, so the activity still
            // clears its loading state.
            override fun onError(e: Throwable) {
                mModel?.unRegisterAccountResult?.postValue(false)
                mModel.showMsg.postValue("申请注销账号失败")
            }

            override fun onCompleted() {
            }

            override fun onNext(response: UnRegisterAccountResponseEntity?) {
                // A null response is treated as a failure.
                if (response?.isSuccess == true) {
                    mModel?.unRegisterAccountResult?.postValue(true)
                } else {
                    mModel?.unRegisterAccountResult?.postValue(false)
                    // errors may be null or empty, and both give errorSize 0, so they fall back to
                    // the fixed message.
                    var errorSize = 0
                    if (response != null && response.errors != null) {
                        errorSize = response.errors.size
                    }
                    // Show the server's first error message, or a generic failure message
                    if (errorSize > 0) {
                        mModel.showMsg.postValue(response!!.errors[0].message)
                    } else {
                        mModel.showMsg.postValue("申请注销账号失败")
                    }
                }
            }
        })
    }
}
