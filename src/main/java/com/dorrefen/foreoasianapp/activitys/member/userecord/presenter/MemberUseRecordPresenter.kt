package com.dorrefen.foreoasianapp.activitys.member.userecord.presenter

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.userecord.contract.MemberUseRecordContract

class MemberUseRecordPresenter : MemberUseRecordContract.IPresenter() {
    override fun userRightsInterestsUsingList(userId: String, pageIndex: String, pageSize: String) {
        // The subscriber keeps the page index, so the view can tell which page a result belongs
        // to; no loading indicator is shown for this request.
        mModel.userRightsInterestsUsingList(mContext, userId, pageIndex, pageSize).subscribe(UserRightsInterestsUsingListSubscriber(this, pageIndex, mContext))
    }

    override fun loadData(context: Context) {

    }
}
