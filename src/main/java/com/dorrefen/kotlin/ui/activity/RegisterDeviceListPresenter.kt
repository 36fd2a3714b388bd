/*
 * Presenter tying the register-device-list view callback and view model to BasePresenter; its
 * loadData override does nothing.
 */
package com.dorrefen.kotlin.ui.activity

import android.content.Context

import com.vallator.base.sdk.framework.app.mvp.BasePresenter

class RegisterDeviceListPresenter : BasePresenter<RegisterDeviceListViewCallBack, RegisterDeviceListViewModel>() {
    override fun loadData(context: Context) {
    }

}
