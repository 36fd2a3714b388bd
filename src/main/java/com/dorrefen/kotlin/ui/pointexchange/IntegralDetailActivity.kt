/*
 * Shows the signed-in user's point balance above a paged list of point log entries, which a
 * presenter feeds back through the view-callback methods. onCreate builds the top bar, the list
 * and the refresh layout, and autoRefresh then starts the first presenter.loadData. Further pages
 * come from the adapter's load-more listener. The presenter answers with fillData, showEmptyView,
 * showLoadEnd, showToast or refreshUserPoint, and fillData, showEmptyView and showToast each end
 * the pull-to-refresh spinner. The balance is read from UserManager, not from the loaded list.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.bean.IntegralExchangeLogDto
import com.dorrefen.foreoasianapp.bean.IntegralPointLogDto
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.ui.pointexchange.adapter.UserPointDetailRvAdapter
import com.dorrefen.kotlin.ui.pointexchange.presenter.IntegralDetailPresenter
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.IntegralDetailViewCallback
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.IntegralDetailViewModel
import kotlinx.android.synthetic.main.activity_integral_detail.*

/**
 * 用户积分详情
 */
class IntegralDetailActivity : BaseActivity<IntegralDetailPresenter, IntegralDetailViewModel>(), IntegralDetailViewCallback {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, IntegralDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Created in initDetailRv; every callback reaches it through safe calls, so a callback that
    // arrives while it is null does nothing to the list.
    private var userPointDetailRvAdapter: UserPointDetailRvAdapter? = null

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integral_detail)
        init()
    }

    private fun init() {
        initLayout()
    }

    private fun initLayout() {
        initTitle()
        // The list is set up before the refresh layout because autoRefresh starts the load whose
        // results go to this adapter.
        initDetailRv()
        initRefreshLayout()
        setUserPoint()
    }

    private fun initTitle() {
        topBar.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(this, topBar)
        topBarManage.setLeftBackIcon(true) { onBackPressed() }
        topBarManage.setTitleStyled(true, getString(R.string.user_point_detail), resources.getColor(R.color.black))
        topBarManage.setLeftBackBlack()
    }

    private fun initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener {
            mPresenter.loadData(this@IntegralDetailActivity)
        }
        // Runs the refresh listener once on open, so the first page loads without a pull gesture.
        refreshLayout.autoRefresh()
    }

    private fun initDetailRv() {
        rv_integral_detail.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        userPointDetailRvAdapter = UserPointDetailRvAdapter()
        userPointDetailRvAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Passes true so the presenter fetches the next page and fillData appends it instead
            // of replacing the list.
            mPresenter.getPointDetailRecordList(true)
        }
        userPointDetailRvAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val integralExchangeInfoBean = adapter.data[position] as? IntegralExchangeLogDto ?: return@setOnItemChildClickListener
            PointExchangeCouponsDialog.show(activity, integralExchangeInfoBean)
        }

        rv_integral_detail.adapter = userPointDetailRvAdapter
    }

    /**
     * 设置用户积分
     */
    private fun setUserPoint() {
        val integralPoint = UserManager.getInstance().userMemberInfo?.integralUserPoint?.integralPoint
        // An empty or null value shows "0", a value such as "-5" also shows "0", and "120" is
        // shown as is.
        tv_point.text = if (TextUtils.isEmpty(integralPoint) || (integralPoint?.toInt() ?: 0) <= 0) "0" else integralPoint
    }

    override fun showToast(msg: String) {
        DToast.showShort(msg)
        // Errors also end the load-more footer and the refresh spinner, so neither stays spinning
        // after a failed request.
        userPointDetailRvAdapter?.loadMoreModule?.loadMoreComplete()
        refreshLayout.finishRefresh()
    }

    override fun showEmptyView() {
        iv_top_img.visibility = View.GONE
        tv_point.visibility = View.GONE
        tv_available_integral.visibility = View.GONE

        // The header views are hidden and the list is cleared, so only the empty layout with its
        // message is visible.
        userPointDetailRvAdapter?.setEmptyView(R.layout.layout_point_exchange_record_empty_view)
        userPointDetailRvAdapter?.emptyLayout?.findViewById<TextView>(R.id.tv_empty_view)?.setText(R.string.user_point_empty_integral_detail)
        userPointDetailRvAdapter?.setNewData(null)
        refreshLayout.finishRefresh()
    }

    override fun showLoadEnd() {
        // Marks the last page, so scrolling to the bottom no longer triggers
        // getPointDetailRecordList.
        userPointDetailRvAdapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun fillData(pointDetailRecordList: MutableList<IntegralPointLogDto>, loadMore: Boolean) {
        iv_top_img.visibility = View.VISIBLE
        tv_point.visibility = View.VISIBLE
        tv_available_integral.visibility = View.VISIBLE

        // Entries with an empty or null logTitle are dropped from a copy while the loop walks the
        // original, which avoids modifying the list being iterated. For example, titles ["x", "",
        // null] leave only the "x" entry.
        val itList = mutableListOf<IntegralPointLogDto>()
        itList.addAll(pointDetailRecordList)
        pointDetailRecordList.forEach {
            if (TextUtils.isEmpty(it.logTitle)) {
                itList.remove(it)
            }
        }
        // A load-more page is appended, and a refresh replaces all rows.
        if (loadMore) {
            userPointDetailRvAdapter?.addData(itList)

        } else {
            userPointDetailRvAdapter?.setNewData(itList)
        }
        userPointDetailRvAdapter?.loadMoreModule?.loadMoreComplete()
        refreshLayout.finishRefresh()
    }

    override fun refreshUserPoint() {
        // Re-reads the balance from UserManager after the presenter reports that it changed.
        setUserPoint()
    }
}
