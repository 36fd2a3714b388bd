package com.dorrefen.foreoasianapp.activitys.member.rights.presenter

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.rights.contract.MemberRightsContract

class MemberRightsPresenter : MemberRightsContract.IPresenter() {
    override fun loadData(context: Context) {

    }

    /**
     * Shows the view's loading indicator first, then subscribes to the model's Observable with a
     * subscriber that dismisses the indicator on completion or error.
     */
    override fun getIntegralMemberRightsInterestsDetail(locName: String) {
        mView?.showLoading()
        mModel.getIntegralMemberRightsInterestsDetail(mContext, locName).subscribe(IntegralMemberRightsInterestsDetailSubscriber(this, mContext))
    }
}
