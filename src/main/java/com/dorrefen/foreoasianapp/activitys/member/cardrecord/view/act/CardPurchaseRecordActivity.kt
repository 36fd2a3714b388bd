/*
 * Shows the current user's card purchase records as a paged list with pull-to-refresh and
 * load-more. onCreate sets up the title bar and the list, then starts an automatic refresh. The
 * refresh and load-more listeners ask the presenter for a page index of PAGE_SIZE rows, and the
 * presenter answers through refreshUIByData or showErrorView. pageIndex is the state these
 * callbacks share: a refresh resets it and each answered page moves it forward.
 */
package com.dorrefen.foreoasianapp.activitys.member.cardrecord.view.act

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.contract.CardPurchaseRecordContract
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.model.CardPurchaseRecordModel
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.presenter.CardPurchaseRecordPresenter
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntityData
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntityDataX
import com.dorrefen.foreoasianapp.bean.UserBean
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import java.util.ArrayList

/**
 * 购卡记录
 */
class CardPurchaseRecordActivity :
    BaseActivity<CardPurchaseRecordPresenter, CardPurchaseRecordModel>(),
    CardPurchaseRecordContract.IView, AndroidExtensions {
    /**
     * Last page index taken into the list. onRefresh sets it to 0, a first-page response sets it
     * to 1, each appended page adds one, and onLoadMore asks for pageIndex + 1.
     */
    var pageIndex = 1

    /**
     * Binds one order per row from item_member_card_purchase_record_layout. refreshUIByData
     * replaces or extends its data, and showErrorView empties it.
     */
    val mAdapter: BaseQuickAdapter<IntegralMemberOrderListEntityDataX, BaseViewHolder> =
        object : BaseQuickAdapter<IntegralMemberOrderListEntityDataX, BaseViewHolder>(R.layout.item_member_card_purchase_record_layout) {
            override fun convert(
                helper: BaseViewHolder,
                item: IntegralMemberOrderListEntityDataX
            ) {
                helper.setText(R.id.tv_title, item.feeGradeDto.growthName)
                // For orderType "7", status 101 shows 待付款 and 102 to 106 show 已开卡. Any other
                // status blanks the label.
                if ("7" == item.orderType) {
                    when (item.orderStatus) {
                        "101" -> helper.setText(R.id.tv_status, "待付款")
                        "102" -> helper.setText(R.id.tv_status, "已开卡")
                        "103" -> helper.setText(R.id.tv_status, "已开卡")
                        "104" -> helper.setText(R.id.tv_status, "已开卡")
                        "105" -> helper.setText(R.id.tv_status, "已开卡")
                        "106" -> helper.setText(R.id.tv_status, "已开卡")
                        else -> helper.setText(R.id.tv_status, "")
                    }
                } else if ("8" == item.orderType) {
                    // For orderType "8", statuses 111, 112 and 114 show 退卡中 and 113 shows 已退卡. Any
                    // other status blanks the label.
                    when (item.orderStatus) {
                        "111" -> helper.setText(R.id.tv_status, "退卡中")
                        "112" -> helper.setText(R.id.tv_status, "退卡中")
                        "113" -> helper.setText(R.id.tv_status, "已退卡")
                        "114" -> helper.setText(R.id.tv_status, "退卡中")
                        else -> helper.setText(R.id.tv_status, "")
                    }
                }
                // Both dates come from userGradeLogDto, so an order without one hides
                // tv_validPeriod. Otherwise the row reads 有效期：start - end.
                val startTime: String? = item.userGradeLogDto?.let { DateUtils.ms2DateChineseDay(it.effectDate) }
                val endTime: String? = item.userGradeLogDto?.let { DateUtils.ms2DateChineseDay(it.expiredDate) }
                if (null != startTime && null != endTime) {
                    helper.setVisible(R.id.tv_validPeriod, true)
                    helper.setText(R.id.tv_validPeriod, "有效期：$startTime - $endTime")
                } else {
                    helper.setVisible(R.id.tv_validPeriod, false)
                }
                helper.setText(R.id.tv_amount, item.orderPayAmount)
                Log.d("devlog:", item.orderId)
            }
        }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_purchase_record)
        initTitle()
        initListener()
        initRecycleView()
        // autoRefresh fires the onRefresh listener set in initRecycleView, which loads the first
        // page, so initRecycleView must run before this line.
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).autoRefresh()
    }

    private fun initTitle() {
        val mTopbar: TopBarManager = TopBarManager(activity, findViewById(R.id.topBar))
        mTopbar.setLeftBackIcon(true) { onBackPressed() }
        mTopbar.setTitleStyled(true, "购卡记录", getResources().getColor(R.color.black))
        mTopbar.setRightTextWithSize(
            0, R.drawable.icon_zc_kf, getcolor(R.color.font_black),
            15, ""
        ) { view ->
            ZhiChiHelper.startSobotChat(
                activity
            )
            // Tapping the right-hand icon opens the chat and records a "contactCC" event whose
            // sourcePage is 购卡记录.
            UmAnalyzeUtils.logEvent(
                activity, "contactCC", UmAnalyzeUtils
                    .generateUmParams(
                        Pair.create<String?, String?>(
                            "sourcePage",
                            "购卡记录"
                        )
                    )
            )
        }
        mTopbar.setContainerColor(-0x1)
        mTopbar.setLeftBackBlack()
    }

    private fun initRecycleView() {
        // Each findViewByIdCached call goes through androidExtensionsImpl with this activity as
        // owner.
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java).layoutManager = LinearLayoutManager(this)
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java).adapter = mAdapter
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java).setHasFixedSize(true)
        // The empty and error views are registered once here. showErrorView later asks the list to
        // display the error view.
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java)
            .setEmptyViewOnly(findViewByIdCached(this, R.id.layout_empty, View::class.java))
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java)
            .setErrorViewView(findViewByIdCached(this, R.id.layout_error, View::class.java))
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).setEnableRefresh(true)
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).setEnableAutoLoadMore(true)
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // Schedules the header to close after 5000 ms, so the spinner stops even when
                    // no answer comes. refreshUIByData and showErrorView close it sooner.
                    refreshlayout.finishRefresh(5000)
                    pageIndex = 0 //刷新页码
                    firstGetData()
                }

                override fun onLoadMore(refreshlayout: RefreshLayout) {
                    // Requests the page after the last one taken, for example page 2 when
                    // pageIndex is 1. The 5000 ms close works as in onRefresh.
                    refreshlayout.finishLoadMore(5000)
                    loadMore(pageIndex + 1)
                }
            })
        //空布局里面的重新加载按钮
        findViewByIdCached(this, R.id.tv_empty_btn, TextView::class.java).setOnClickListener {
            // Starts the same refresh path as onCreate, so the first page is requested again.
            findViewByIdCached(
                this,
                R.id.refreshLayout,
                SmartRefreshLayout::class.java
            )
                .autoRefresh()
        }
    }

    private fun firstGetData() {
        // With no user, no request is sent, and only the 5000 ms delay closes the refresh header.
        val userBean: UserBean? = UserManager.getInstance().userBean
        if (userBean != null) {
            mPresenter.getIntegralMemberOrderList(
                activity,
                userBean.id.toString(), "0", PAGE_SIZE.toString()
            )
        }
    }

    /**
     * Sends the given page with the same user id and PAGE_SIZE as firstGetData.
     */
    private fun loadMore(pageIndex: Int) {
        mPresenter.getIntegralMemberOrderList(
            activity,
            UserManager.getInstance().userBean.id.toString(),
            pageIndex.toString(), PAGE_SIZE.toString()
        )
    }

    override fun refreshUIByData(
        requestPageIndex: Int,
        data: IntegralMemberOrderListEntityData
    ) {
        // Closes both the header and the footer, since the answer may follow either a refresh or a
        // load-more.
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).finishRefresh()
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).finishLoadMore()

        // An empty or null page leaves the list and pageIndex as they were.
        if (data.data.isNullOrEmpty()) {
            return
        }
        // Pages count from 1 and the refresh's index 0 is answered with page 1, so a response to
        // index 0 or 1 is the first page: it replaces the list and pageIndex becomes 1. Any other
        // index appends and advances pageIndex.
        if (requestPageIndex <= 1) {
            mAdapter.setList(data.data)
            pageIndex = 1
        } else {
            // Example: with pageIndex 1, load-more requests 2. The answer for index 2 appends its
            // rows and sets pageIndex to 2, so the next load-more requests 3.
            pageIndex++
            mAdapter.addData(data.data)
        }
    }

    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    override fun showErrorView() {
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).finishRefresh()
        findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java).finishLoadMore()
        // Clears the rows so the error view is not shown over stale orders. pageIndex is not
        // changed.
        mAdapter.setNewData(ArrayList<IntegralMemberOrderListEntityDataX>())
        findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java).showErrorView()
    }

    private fun initListener() {}

    companion object {
        /**
         * Rows asked for per request. It is sent to the presenter as a string, as are the page
         * index and user id.
         */
        val PAGE_SIZE: Int = 10
    }

    /**
     * Backs findViewByIdCached, which this activity needs as an AndroidExtensions implementer.
     */
    private val androidExtensionsImpl: AndroidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Forwards every lookup to androidExtensionsImpl, passing the owner on unchanged.
     */
    override fun <T : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

}
