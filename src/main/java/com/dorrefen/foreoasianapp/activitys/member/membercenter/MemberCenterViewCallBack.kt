/*
 * Defines what the member-center view must handle beyond BaseView: redrawing the page, asking
 * whether to keep buying the black card, and a successful payment.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import com.vallator.base.sdk.framework.app.mvp.BaseView

interface MemberCenterViewCallBack : BaseView{

    /**
     * 刷新页面
     */
    fun refreshPage()

    /**
     * 显示是否继续购买黑卡会员tips
     */
    fun showCancelBuyBlackCardTipDialog()

    /**
     * 支付成功
     */
    fun buyBlackCardMemberSuccessCallBack()
}
