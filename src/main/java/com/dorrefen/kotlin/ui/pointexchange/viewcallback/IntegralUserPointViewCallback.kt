/*
 * Lists the calls that a user points screen must handle, for refreshing the page or the points,
 * moving to other screens and showing toasts.
 */
package com.dorrefen.kotlin.ui.pointexchange.viewcallback

import com.vallator.base.sdk.framework.app.mvp.BaseView

interface IntegralUserPointViewCallback : BaseView {
    /**
     * 刷新Activity页面
     */
    fun refreshPage()

    fun refreshUserPoint()

    fun jumpToCouponsActivity()

    /**
     * 跳转到兑换积分记录界面
     */
    fun jumpToRecordActivity()

    /**
     * Toast
     */
    fun showToast(message: String)

}
