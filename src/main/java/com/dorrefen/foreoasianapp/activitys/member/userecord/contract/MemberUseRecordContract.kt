/*
 * Declares the model, presenter and view roles for a paged list of a user's rights-usage records.
 * Page index and page size travel as strings from the presenter to the model. The view gets the
 * page index back as an Int with each page of data, and it has separate hooks for a toast message
 * and an error view.
 */
package com.dorrefen.foreoasianapp.activitys.member.userecord.contract

import android.content.Context

import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntity
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntityData
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

import rx.Observable

interface MemberUseRecordContract {

    /***
     * Model抽象类
     */
    abstract class IModel : BaseViewModel() {
        abstract fun userRightsInterestsUsingList(context: Context, userId: String, pageIndex: String, pageSize: String): Observable<UserRightsInterestsUsingListEntity>
    }

    /***
     * P抽象类
     */

    abstract class IPresenter : BasePresenter<IView, IModel>() {
        abstract fun userRightsInterestsUsingList(userId: String, pageIndex: String, pageSize: String)

    }

    interface IView : BaseView {
        //展示错误信息
        fun showToast(msg: String)

        /**
         * Used when the request itself fails, whereas a failed response uses showToast.
         */
        fun showErrorView()

        //刷新数据
        fun refreshUIByData(requestPageIndex: Int, data: UserRightsInterestsUsingListEntityData)
    }
}
