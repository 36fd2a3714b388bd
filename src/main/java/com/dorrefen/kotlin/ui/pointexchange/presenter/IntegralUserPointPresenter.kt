/*
 * Drives the points-exchange home screen. getPointExchangeList loads one page of up to
 * DEFAULT_PAGE_SIZE items and publishes the raw page to mModel.pointExchangePageList. It then
 * sorts the items by showType and blackExclusive into three groups and publishes them as TYPE_1,
 * TYPE_2 and TYPE_3 entities in pointExchangeListMultipleEntity. userPointExchange redeems one
 * item by id, then asks the view to refresh and navigate according to the item's type.
 * getMemberInfo stores fresh member info in UserManager and then updates the view's point display.
 */
package com.dorrefen.kotlin.ui.pointexchange.presenter

import android.app.Activity
import android.content.Context

import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDto
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDtoListReturnBean
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeReturnBean
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.kotlin.bean.response.UserMemberInfo
import com.dorrefen.kotlin.ui.pointexchange.DynamicPointExchangeItemEntity
import com.dorrefen.kotlin.ui.pointexchange.PointExchangeItemType
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.IntegralUserPointViewCallback
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.IntegralUserPointViewModel
import com.vallator.base.sdk.framework.app.mvp.BasePresenter

import rx.Subscriber

/**
 * 说明：用户积分兑换首页表示层
 */
class IntegralUserPointPresenter :
    BasePresenter<IntegralUserPointViewCallback, IntegralUserPointViewModel>() {

    private var memberBiz: MemberBiz = MemberBiz(mContext)

    /**
     * Only the exchange list is loaded here. Member points are refreshed only when getMemberInfo
     * is called separately.
     */
    override fun loadData(context: Context) {
        getPointExchangeList();
    }

    /**
     * Errors are ignored. On success the data is written to the UserManager singleton before
     * refreshUserPoint runs, so the view reads the updated points.
     */
    fun getMemberInfo() {
        memberBiz.memberUserInfo.subscribe(object : Subscriber<UserMemberInfo>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(resultData: UserMemberInfo) {
                if (resultData.success) {
                    UserManager.getInstance().userMemberInfo = resultData.data
                    if (mView != null) {
                        mView.refreshUserPoint()
                    }
                }
            }
        })
    }


    /**
     * Call this only while a view is attached. showLoading is called on mView without the null
     * check that the callbacks apply.
     */
    fun getPointExchangeList() {
        mView.showLoading()
        // This is a single fixed request from page 1 with no paging, so items beyond
        // DEFAULT_PAGE_SIZE are never fetched.
        val observable =
            memberBiz.getPointExchangeList(DEFAULT_PAGE_INDEX.toString(), DEFAULT_PAGE_SIZE.toString())
        observable.subscribe(object :
            V2ResultSubscriber<IntegralPointExchangeDtoListReturnBean>(mContext as Activity?) {
            override fun onCompleted() {
                if (mView != null) {
                    mView.dismissLoading()
                }
            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mView.showToast(e?.message.toString())
                }
            }

            override fun onNext(data: IntegralPointExchangeDtoListReturnBean?) {
                // Only this subscriber runs the base V2ResultSubscriber onNext before its own view
                // handling.
                super.onNext(data)
                if (mView != null) {
                    mView.dismissLoading()
                    data?.apply {
                        // Both the success flag and a non-null page are required. Otherwise the
                        // error toast is shown, with the first server message or "server_error".
                        if (success && this.data != null) {
                            this.data?.apply {
                                // The raw page is published even when empty. The grouped list is
                                // rebuilt when the page has items and cleared when it is empty.
                                mModel.pointExchangePageList.value = this;
                                if (this.data.isNotEmpty()) {
                                    val multipleEntityList =
                                        ArrayList<DynamicPointExchangeItemEntity>();
                                    val white = ArrayList<IntegralPointExchangeDto>();
                                    val black = ArrayList<IntegralPointExchangeDto>();
                                    val online = ArrayList<IntegralPointExchangeDto>();
                                    // Grouping rules, with all comparisons ignoring case. An
                                    // offline-redeem showType always goes to white. "black_lann"
                                    // goes to white only when blackExclusive is "1", otherwise it
                                    // is dropped. "common" goes to black when blackExclusive is
                                    // "1", otherwise to online. "c_redeem_online_giftCard" goes to
                                    // white when blackExclusive is "1", otherwise to online. Any
                                    // other showType is dropped. For example, a "COMMON" item with
                                    // blackExclusive "1" lands in black.
                                    this.data?.forEach {
                                        if ("c_redeem_offline_uni_studios".equals(it.showType, ignoreCase = true)) {
                                            white.add(it)
                                        } else if ("black_lann".equals(it.showType, ignoreCase = true)) {
                                            if ("1".equals(it.blackExclusive, ignoreCase = true)) {
                                                white.add(it)
                                            }
                                        } else if ("common".equals(it.showType, ignoreCase = true)) {
                                            if ("1".equals(it.blackExclusive, ignoreCase = true)) {
                                                black.add(it)
                                            } else {
                                                online.add(it)
                                            }
                                        } else if ("c_redeem_online_giftCard".equals(it.showType, ignoreCase = true)) {
                                            if ("1".equals(it.blackExclusive, ignoreCase = true)) {
                                                white.add(it)
                                            } else {
                                                online.add(it)
                                            }
                                        }
                                    }
                                    // All three entities are always added, in the order TYPE_1,
                                    // TYPE_2, TYPE_3, even when a group is empty, so a non-empty
                                    // page always yields three sections.
                                    multipleEntityList.add(
                                        DynamicPointExchangeItemEntity(
                                            PointExchangeItemType.TYPE_1,
                                            white
                                        )
                                    )
                                    // The black group is passed by the type2ItemList name, not
                                    // positionally.
                                    multipleEntityList.add(
                                        DynamicPointExchangeItemEntity(
                                            PointExchangeItemType.TYPE_2,
                                            type2ItemList = black
                                        )
                                    )
                                    // The online group is passed by the type3ItemList name.
                                    multipleEntityList.add(
                                        DynamicPointExchangeItemEntity(
                                            PointExchangeItemType.TYPE_3,
                                            type3ItemList = online
                                        )
                                    )
                                    mModel.pointExchangeListMultipleEntity.value = multipleEntityList
                                } else {
                                    // An empty page publishes an empty list rather than null, so
                                    // observers clear their sections.
                                    mModel.pointExchangeListMultipleEntity.value =
                                        ArrayList<DynamicPointExchangeItemEntity>()
                                }
                            }
                        } else {
                            mView.showToast(if (errors.isNullOrEmpty()) "server_error" else errors!![0].message)
                        }
                    } ?: mView.showToast("server_error")
                }
            }
        })
    }

    /**
     * id selects the item to redeem. itemType and showType are used only to choose the navigation
     * target after a successful exchange.
     */
    fun userPointExchange(itemType: PointExchangeItemType, id: String, showType: String) {
        mView.showLoading()
        val observable = memberBiz.userPointExchange(id)
        observable.subscribe(object :
            V2ResultSubscriber<IntegralPointExchangeReturnBean>(mContext as Activity?) {
            override fun onCompleted() {
                if (mView != null) {
                    mView.dismissLoading()
                }
            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mView.showToast(e?.message.toString())
                }
            }

            override fun onNext(data: IntegralPointExchangeReturnBean?) {
                if (mView != null) {
                    mView.dismissLoading()
                    data?.apply {
                        // A success flag alone is not enough. currentExchange must be exactly
                        // true, so a null or false value falls through to the error toast.
                        if (success && this.data?.currentExchange == true) {
                            // The page is refreshed before navigating, so the list reflects the
                            // exchange when the user returns.
                            mView.refreshPage()
                            // TYPE_1 items and online gift cards lead to the exchange record
                            // screen. Everything else leads to the coupons screen. showType is
                            // compared ignoring case, as in the grouping.
                            if (itemType == PointExchangeItemType.TYPE_1 || "c_redeem_online_giftCard".equals(showType, ignoreCase = true)) {
                                mView.jumpToRecordActivity()
                            } else {
                                mView.jumpToCouponsActivity()
                            }
                        } else {
                            mView.showToast(if (errors.isNullOrEmpty()) "server_error" else errors!![0].message)
                        }
                    } ?: mView.showToast("server_error")
                }
            }
        })
    }

    companion object {
        /**
         * The list request always starts at page 1 and asks for up to 99 items.
         */
        const val DEFAULT_PAGE_INDEX = 1;
        const val DEFAULT_PAGE_SIZE = 99;
    }

}
