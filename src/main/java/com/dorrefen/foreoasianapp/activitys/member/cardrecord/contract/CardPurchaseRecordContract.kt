/*
 * Defines the MVP contract for loading a member's integral order list one page at a time. The
 * presenter asks the model for an Observable of the order list, then hands the result back to the
 * view through its callbacks.
 */
package com.dorrefen.foreoasianapp.activitys.member.cardrecord.contract

import android.content.Context
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntityData
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel
import rx.Observable

interface CardPurchaseRecordContract {

    /**
     * The paging arguments are passed as strings, and the presenter parses pageIndex back to an
     * Int before calling refreshUIByData.
     */
    abstract class IPresenter : BasePresenter<IView, IModel>() {
        abstract fun getIntegralMemberOrderList(
            context: Context,
            userId: String,
            pageIndex: String,
            pageSize: String
        )
    }

    abstract class IModel : BaseViewModel() {
        abstract fun getIntegralMemberOrderList(
            context: Context,
            userId: String,
            pageIndex: String,
            pageSize: String
        ): Observable<IntegralMemberOrderListEntity>
    }

    interface IView : BaseView {
        fun showToast(message: String)
        /**
         * data is forwarded as received.
         */
        fun refreshUIByData(requestPageIndex: Int, data: IntegralMemberOrderListEntityData)
        /**
         * Called by the presenter when the request Observable reports an error.
         */
        fun showErrorView()
    }
}
