/*
 * Lists the calls that UserPointExchangeRecordPresenter makes on its view. fillData receives the
 * presenter's loadMore flag, so it can tell replacing the list from appending to it. showLoadEnd
 * follows a page shorter than the page size.
 */
package com.dorrefen.kotlin.ui.pointexchange.viewcallback

import com.dorrefen.foreoasianapp.bean.IntegralExchangeLogDto
import com.vallator.base.sdk.framework.app.mvp.BaseView

interface UserPointExchangeRecordViewCallback : BaseView {
    /**
     * 填充数据
     * @param pointExchangeRecordList 兑换积分列表数据
     * @param loadMore 是否为加载更多
     */
    fun fillData(pointExchangeRecordList: MutableList<IntegralExchangeLogDto>, loadMore: Boolean)

    /**
     * 显示为空界面
     */
    fun showEmptyView()

    /**
     * 兑换记录列表加载已结束
     */
    fun showLoadEnd()

    fun showToast(msg: String)
}
