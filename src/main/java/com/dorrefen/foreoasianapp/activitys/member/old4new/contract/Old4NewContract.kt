/*
 * Declares the MVP types for the Old4New screens. The view can show a toast or refresh itself with
 * a list of strings. The model loads a device list and returns initial data for a context. The
 * presenter is typed over both.
 */
package com.dorrefen.foreoasianapp.activitys.member.old4new.contract

import android.content.Context

import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

interface Old4NewContract {

    interface IView : BaseView {
        fun showToast(meg:String)
        fun refreshUIByData(data: List<String>)
    }

    abstract class IModel : BaseViewModel() {
        abstract fun getDeviceList(mContext:Context)
        /**
         * The result is nullable, so callers must handle null as well as an empty list.
         */
        abstract fun getInitData(mContext:Context):List<String>?

    }

    abstract class IPressenter : BasePresenter<IView, IModel>() {

    }


}
