/*
 * Implements the model side of the contract by passing the user id and paging strings unchanged to
 * a MemberBiz. A new MemberBiz is built from the given context on every call.
 */
package com.dorrefen.foreoasianapp.activitys.member.cardrecord.model

import android.content.Context
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.contract.CardPurchaseRecordContract
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import rx.Observable

class CardPurchaseRecordModel : CardPurchaseRecordContract.IModel() {
    override fun getIntegralMemberOrderList(
        context: Context,
        userId: String,
        pageIndex: String,
        pageSize: String
    ): Observable<IntegralMemberOrderListEntity> {
        return MemberBiz(context).integralMemberOrderList(userId, pageIndex, pageSize)
    }
}
