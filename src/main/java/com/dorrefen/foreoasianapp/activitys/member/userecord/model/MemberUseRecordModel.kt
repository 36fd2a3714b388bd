/*
 * Supplies one page of the user's rights-usage list by forwarding the user id, page index and page
 * size unchanged to a MemberBiz built from the given context. It returns that Observable
 * unchanged.
 */
package com.dorrefen.foreoasianapp.activitys.member.userecord.model

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.userecord.contract.MemberUseRecordContract
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntity
import com.dorrefen.foreoasianapp.biz.member.MemberBiz

import rx.Observable

class MemberUseRecordModel : MemberUseRecordContract.IModel() {
    override fun userRightsInterestsUsingList(context: Context, userId: String, pageIndex: String, pageSize: String): Observable<UserRightsInterestsUsingListEntity> {
        return MemberBiz(context).userRightsInterestsUsingList(userId, pageIndex, pageSize)
    }
}
