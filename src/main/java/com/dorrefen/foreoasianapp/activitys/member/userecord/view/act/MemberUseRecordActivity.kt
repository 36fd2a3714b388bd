/*
 * Shows a paged list of the signed-in user's rights-interests usage records. onCreate builds the
 * top bar and the list, then starts an automatic refresh. The refresh and load-more callbacks ask
 * the presenter for a page, and the presenter answers through refreshUIByData or showErrorView.
 * pageIndex is the shared paging state: a refresh resets it to 1, and it advances only when a
 * later page returns rows, so an empty load-more asks for the same next page again.
 */
package com.dorrefen.foreoasianapp.activitys.member.userecord.view.act

import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.userecord.contract.MemberUseRecordContract
import com.dorrefen.foreoasianapp.activitys.member.userecord.model.MemberUseRecordModel
import com.dorrefen.foreoasianapp.activitys.member.userecord.presenter.MemberUseRecordPresenter
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntityData
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntityDataX
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.activity_member_use_record.*

class MemberUseRecordActivity : BaseActivity<MemberUseRecordPresenter, MemberUseRecordModel>(),
        MemberUseRecordContract.IView {

    // Highest page already shown; load-more requests pageIndex + 1.
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_use_record)
        initTitle()
        initListener()
        initRecycleView()
        // Runs after initRecycleView, so the refresh listener is already attached and this
        // triggers onRefresh, which requests page 1.
        refreshLayout.autoRefresh()
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    private fun initTitle() {

        val topBar: TopBarManager = TopBarManager(activity, findViewById<View>(R.id.topBar))
        topBar.setLeftBackIcon(true) { onBackPressed() }
        topBar.setTitleStyled(true, "使用记录", resources.getColor(R.color.black))
        // Right-side icon button with empty text; a click opens the customer chat through
        // ZhiChiHelper and logs a "contactCC" analytics event with sourcePage set to the screen
        // title.
        topBar.setRightTextWithSize(
            0, R.drawable.icon_zc_kf, this.getcolor(R.color.font_black), 15, ""
        ) {
            ZhiChiHelper.startSobotChat(activity)
            UmAnalyzeUtils.logEvent(
                activity,
                "contactCC", UmAnalyzeUtils.generateUmParams(
                    Pair.create(
                        "sourcePage",
                        "使用记录"
                    )
                )
            )
        }
        topBar.setContainerColor(Color.WHITE)
        topBar.setLeftBackBlack()
    }


    private fun initRecycleView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        recyclerView.setHasFixedSize(true)

        layout_empty
            .findViewById<TextView>(R.id.tv_desc)
            .text = getString(R.string.empty_view_hint_member_use_record)
        layout_empty
            .findViewById<TextView>(R.id.tv_desc)
            .visibility = View.VISIBLE
        // recyclerView shows these layouts itself, through checkIfEmpty when a result has no rows
        // and showErrorView on failure.
        recyclerView.setEmptyViewOnly(layout_empty)
        recyclerView.setErrorViewView(layout_error)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The 5000 ms delay only bounds how long the spinner can stay; refreshUIByData and
                // showErrorView close it as soon as an answer arrives.
                refreshLayout.finishRefresh(5000)
                pageIndex = 1
                firstGetData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.finishLoadMore(5000)
                // For example, after page 1 and two appended pages pageIndex is 3, so this
                // requests page 4.
                loadMore(pageIndex + 1)
            }
        })

        tv_empty_btn.setOnClickListener {
            refreshLayout.autoRefresh()
        }
    }

    // Always requests page 1; if no user bean is present, nothing is requested and the spinner
    // closes only on its timeout.
    private fun firstGetData() {
        val userBean = UserManager.getInstance().userBean
        userBean?.let {
            mPresenter.userRightsInterestsUsingList(
                it.id.toString(),
                "1",
                PAGE_SIZE.toString()
            )
        }
    }

    private fun loadMore(pageIndex: Int) {
        mPresenter.userRightsInterestsUsingList(
            UserManager.getInstance().userBean.id.toString(),
            pageIndex.toString(),
            PAGE_SIZE.toString()
        )
    }

    // requestPageIndex picks the branch: page 1 replaces the list, any other page appends. A null
    // or empty page keeps the current rows and leaves it to recyclerView to show the empty view.
    override fun refreshUIByData(requestPageIndex: Int, data: UserRightsInterestsUsingListEntityData) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (data.data == null || data.data.isEmpty()) {
            recyclerView.checkIfEmpty()
        } else {
            if (requestPageIndex == 1) {
                mAdapter.setList(data.data)
            } else {
                // The only place the counter grows, for example pageIndex 1, load-more asks for
                // page 2, rows arrive, pageIndex becomes 2.
                this.pageIndex++
                mAdapter.addData(data.data)
            }
        }
    }

    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    override fun showErrorView() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Clears the rows so the error view replaces any stale data.
        mAdapter.setNewData(ArrayList())
        recyclerView.showErrorView()
    }

    private fun initListener() {

    }

    companion object {

        /**
         * Rows requested per page, sent to the presenter as a string.
         */
        val PAGE_SIZE = 10
    }

    // Created during construction, so it already exists when initRecycleView attaches it in
    // onCreate.
    val mAdapter = object : BaseQuickAdapter<UserRightsInterestsUsingListEntityDataX, BaseViewHolder>(
            R.layout.item_member_member_use_record_layout) {

        override fun convert(helper: BaseViewHolder, item: UserRightsInterestsUsingListEntityDataX) {
            item.apply {
                Glide.with(context).load(useRecordImg).into(helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_title, rightsInterestsName)
                // createDate is turned into display text by DateUtils before it is shown.
                helper.setText(R.id.tv_time, DateUtils.ms2DateChineseFullDate(createDate))
                helper.setText(R.id.tv_desc, rightsInterestsDesc)
            }
        }

    }

}
