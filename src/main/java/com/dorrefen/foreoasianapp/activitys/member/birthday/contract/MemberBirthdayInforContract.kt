/*
 * Defines the MVP contract for filling in birthday details. The view reacts to results with a UI
 * refresh or a toast. The model supplies the initial rights list and returns the gift-fill request
 * as an Observable. The presenter, bound to both types through BasePresenter, drives that request.
 */
package com.dorrefen.foreoasianapp.activitys.member.birthday.contract

import android.content.Context

import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

import kotlin.Triple

import rx.Observable

/**
 * ***********************
 * 功能描述:生日  填写MVP
 * ***********************
 **/
public interface MemberBirthdayInforContract {

    interface IView : BaseView {
        fun refreshUIByData()
        fun showToast(message : String)
    }

    abstract class IModel : BaseViewModel() {
        /**
         * Each Triple pairs a rights type with a Boolean and a String; the contract does not fix
         * what they mean.
         */
        abstract fun getInitData(context:Context): List<Triple<MemberRightsType,Boolean,String>>

        /**
         *  生日礼金金额
         */
        abstract fun userBirthGiftFill(context: Context,rqUserBirthGiftFillBean: RqUserBirthGiftFillBean) : Observable<Any>

    }

    /*这个Presenter继承自 BasePresenter
     * 并且传入 创建时就绑定的泛型*/
    abstract class IPresenter : BasePresenter<IView, IModel>() {

        abstract fun userBirthGiftFill(rqUserBirthGiftFillBean: RqUserBirthGiftFillBean)
    }
}
