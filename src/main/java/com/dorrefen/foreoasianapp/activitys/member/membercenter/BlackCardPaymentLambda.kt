/*
 * Routes a payment result: "cancel" shows the cancel tip dialog and logs an analytics event, and
 * any other string goes to the presenter as the payment to buy with.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils

internal class BlackCardPaymentLambda(private val memberCenter: MemberCenterActivity) : (String) -> Unit {
    override fun invoke(payment: String) {
        if(payment == "cancel"){
            memberCenter.showCancelBuyBlackCardTipDialog()
            UmAnalyzeUtils.logEvent(memberCenter.activity,"mc.joinM.cancel")
        }else{
            memberCenter.mPresenter.buyBlackCardMemberShip(payment)
        }
    }

}
