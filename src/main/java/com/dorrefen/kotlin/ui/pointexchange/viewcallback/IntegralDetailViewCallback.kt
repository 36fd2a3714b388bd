/*
 * Lists the calls that a points-detail list screen must handle, for its list data, an empty
 * result, the end of paging, a refresh of the user's points, and toast messages.
 */
package com.dorrefen.kotlin.ui.pointexchange.viewcallback

import com.dorrefen.foreoasianapp.bean.IntegralPointLogDto
import com.vallator.base.sdk.framework.app.mvp.BaseView

interface IntegralDetailViewCallback : BaseView {
    /**
     * 填充数据
     * @param pointDetailRecordList 积分详情列表数据
     * @param loadMore 是否为加载更多
     */
    fun fillData(pointDetailRecordList: MutableList<IntegralPointLogDto>, loadMore: Boolean)

    fun showEmptyView()

    /**
     * 积分详情列表加载已结束
     */
    fun showLoadEnd()

    fun refreshUserPoint()

    fun showToast(msg: String)
}
