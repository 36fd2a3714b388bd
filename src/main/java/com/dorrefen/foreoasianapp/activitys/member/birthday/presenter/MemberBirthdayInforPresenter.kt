/*
 * Runs the birthday gift-fill request for the view. It subscribes to the model's Observable with
 * the stored context. A non-null result refreshes the view and shows a success toast, a null
 * result shows an empty-data toast, and an error shows its message.
 */
package com.dorrefen.foreoasianapp.activitys.member.birthday.presenter

import android.content.Context

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.birthday.contract.MemberBirthdayInforContract
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean

import rx.Observer

/**
 * ***********************
 * 功能描述:生日 填写  Presenter
 * ***********************
 **/
class MemberBirthdayInforPresenter : MemberBirthdayInforContract.IPresenter() {

    /**
     * loadData is left empty, so nothing is fetched when loading starts.
     */
    override fun loadData(context: Context) {
    }

    /**
     *  填写生日金额
     */
    override fun userBirthGiftFill(rqUserBirthGiftFillBean: RqUserBirthGiftFillBean) {
        mModel.userBirthGiftFill(mContext,rqUserBirthGiftFillBean).subscribe(object : Observer<Any> {
            override fun onNext(data: Any?) {
                data?.run {
                        // mView is accessed with ?., so if no view is attached the refresh and
                        // toast are skipped.
                        mView?.apply {
                            refreshUIByData()
                        }
                    mView?.showToast(mContext.getString(R.string.member_birthday_info_fill_sucess))
                }?: run{
                    mView?.showToast("数据为空")
                }

            }

            override fun onError(e: Throwable?) {
                // If the throwable or its message is null, toString turns the toast text into
                // "null".
                mView?.showToast(e?.message.toString())
            }

            override fun onCompleted() {

            }
        })
    }

}
