/*
 * Starts the renewal interests request whenever loadData is called. The request uses the
 * presenter's mContext rather than the context argument.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.presenter

import android.content.Context

import com.dorrefen.foreoasianapp.activitys.member.renewal.contract.RenewalActivityContract

class RenewalActivityPresenter :RenewalActivityContract.IPresenter(){
    override fun loadData(context: Context) {
        integralMemberExchangeInterestsInfo()
    }

    override fun integralMemberExchangeInterestsInfo() {
        // Each call subscribes with a new subscriber, passing this presenter so the result can
        // reach mView.
        mModel.integralMemberExchangeInterestsInfo(mContext).subscribe(IntegralMemberExchangeInterestsInfoSubscriber(this,this.mContext))
    }
}
