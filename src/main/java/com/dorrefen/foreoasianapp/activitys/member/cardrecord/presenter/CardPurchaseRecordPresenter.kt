/*
 * Subscribes to the model's order-list Observable and turns each emitted response into one view
 * call, and each stream error into showErrorView.
 */
package com.dorrefen.foreoasianapp.activitys.member.cardrecord.presenter

import android.app.Activity
import android.content.Context
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.contract.CardPurchaseRecordContract
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber

class CardPurchaseRecordPresenter : CardPurchaseRecordContract.IPresenter() {
    override fun loadData(context: Context) {

    }

    override fun getIntegralMemberOrderList(
        context: Context,
        userId: String,
        pageIndex: String,
        pageSize: String) {
        mModel.getIntegralMemberOrderList(context, userId, pageIndex, pageSize)
                .subscribe(
                        object : V2ResultSubscriber<IntegralMemberOrderListEntity>(context as Activity) {
                            override fun onError(e: Throwable?) {
                                mView?.showErrorView()
                            }

                            override fun onCompleted() {
                            }

                            override fun onNext(baseDataInfo: IntegralMemberOrderListEntity?) {
                                super.onNext(baseDataInfo)
                                // Falls back to the generic toast whenever nothing was handed to the view
                                baseDataInfo?.let {
                                    if (it.success) {
                                        // pageIndex is parsed here, so "2" gives 2 and the view
                                        // can tell which page arrived; a non-numeric string throws
                                        // NumberFormatException.
                                        mView?.refreshUIByData(pageIndex.toInt(), it.data)
                                    } else {
                                        // Only the first error's message is shown. If errors is
                                        // null or empty, or that message is null, the view
                                        // receives no call.
                                        it.errors?.firstOrNull()?.message?.let { message ->
                                            mView?.showToast(message)
                                        }
                                    }
                                } ?: mView?.showToast("未获取到数据")
                            }
                        })
    }
}
