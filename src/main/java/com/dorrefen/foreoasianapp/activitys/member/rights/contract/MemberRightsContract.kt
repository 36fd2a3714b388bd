/*
 * Declares the model, presenter and view roles for the member-rights detail screen. The presenter
 * asks the model for an Observable of the detail entity keyed by a location name. It reports back
 * to the view through showToast for failures and refreshUIByData for results.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.contract

import android.content.Context

import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntity
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntityData
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

import rx.Observable

interface MemberRightsContract {

    /**
     * Model抽象类
     */
    abstract class IModel : BaseViewModel() {
        /**
         * Takes a Context because the implementation builds its request helper from it.
         */
        abstract fun getIntegralMemberRightsInterestsDetail(context: Context, locName: String): Observable<IntegralMemberRightsInterestsDetailEntity>
    }

    /***
     * P抽象类
     */
    abstract class IPresenter : BasePresenter<IView, IModel>() {
        abstract fun getIntegralMemberRightsInterestsDetail(locName: String)
    }

    interface IView: BaseView {

        //展示错误信息
        fun showToast(msg: String)

        //刷新数据
        fun refreshUIByData(data: IntegralMemberRightsInterestsDetailEntityData)
    }
}
