/*
 * Supplies the renewal interests info by handing the call to MemberBiz. It builds a MemberBiz with
 * the given context and returns that MemberBiz's Observable as is.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.model

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.renewal.contract.RenewalActivityContract
import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntity
import com.dorrefen.foreoasianapp.biz.member.MemberBiz

import rx.Observable

class RenewalActivityModel : RenewalActivityContract.IModel() {
    override fun integralMemberExchangeInterestsInfo(mContext: Context): Observable<GetIntegralMemberExchangeInterestsInfoEntity> {
        // A new MemberBiz is built on each call, and the model keeps none between calls.
        return MemberBiz(mContext).integralMemberExchangeInterestsInfo()
    }
}
