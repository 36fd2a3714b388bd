/*
 * Defines the MVP contract for the renewal screen. The presenter's
 * integralMemberExchangeInterestsInfo gets an Observable of the interests info entity from the
 * model. Each result then reaches the view as data, a toast or an error view.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.contract

import android.content.Context

import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntity
import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntityData
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

import rx.Observable

interface RenewalActivityContract{
    interface IView : BaseView {
        fun showToast(meg: String)
        /**
         * The subscriber passes t.data through unchanged.
         */
        fun refreshUIByData(data: GetIntegralMemberExchangeInterestsInfoEntityData)
        /**
         * Shown when the request's Observable reports an error through the subscriber's onError.
         */
        fun showErrorView()
    }

    abstract class IModel : BaseViewModel() {
        /**
         * Returns an rx.Observable rather than the entity, so the presenter attaches its own
         * subscriber to handle success and failure.
         */
        abstract fun integralMemberExchangeInterestsInfo(mContext: Context): Observable<GetIntegralMemberExchangeInterestsInfoEntity>
    }

    abstract class IPresenter : BasePresenter<IView, IModel>() {
        /**
         * Takes no arguments, because the implementation reads the presenter's own mModel and
         * mContext.
         */
        abstract fun integralMemberExchangeInterestsInfo()
    }
}
