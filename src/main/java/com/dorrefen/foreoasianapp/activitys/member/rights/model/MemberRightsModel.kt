/*
 * Supplies the member-rights detail request by handing the location name to a MemberBiz built from
 * the given context and returning its Observable unchanged.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.model

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.rights.contract.MemberRightsContract
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntity
import com.dorrefen.foreoasianapp.biz.member.MemberBiz

import rx.Observable

class MemberRightsModel : MemberRightsContract.IModel() {
    override fun getIntegralMemberRightsInterestsDetail(context: Context, locName: String): Observable<IntegralMemberRightsInterestsDetailEntity> {
        // A new MemberBiz is created on every call, so the model itself keeps nothing between
        // requests.
        return MemberBiz(context).getIntegralMemberRightsInterestsDetail(locName)
    }

}
