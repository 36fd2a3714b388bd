/*
 * Shows a list of points exchange records with pull-to-refresh and paged loading, using the
 * presenter and view model from BaseActivity. The presenter fetches records and reports back
 * through the view callback methods: fillData, showEmptyView, showLoadEnd and showToast. Each of
 * these stops whichever refresh or load-more indicator it concerns. Tapping a record's voucher
 * view opens a coupon dialog, an image screen or a support chat, depending on which exchange field
 * the record carries.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.bean.IntegralExchangeLogDto
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.ui.pointexchange.adapter.UserPointExchangeRecordRvAdapter
import com.dorrefen.kotlin.ui.pointexchange.presenter.UserPointExchangeRecordPresenter
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.UserPointExchangeRecordViewCallback
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.UserPointExchangeRecordViewModel
import kotlinx.android.synthetic.main.activity_user_point_exchange_record.*

/**
 * User積分兌換記錄
 *
 */
class UserPointExchangeRecordActivity:BaseActivity<UserPointExchangeRecordPresenter,
        UserPointExchangeRecordViewModel>(), UserPointExchangeRecordViewCallback {

    // Launches this screen without extras; the records are fetched later, once the refresh layout
    // triggers its first load.
    companion object{
        fun start(context: Context) {
            val intent =  Intent(context, UserPointExchangeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Created in initRecordRv. It is nullable, so every callback reaches it with safe calls and
    // does nothing if a result arrives before it exists.
    private var userPointExchangeRecordRvAdapter: UserPointExchangeRecordRvAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_point_exchange_record)
        init()
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    private fun init(){
        initView()
    }

    // Besides showing the message, ends any pending load-more and pull-to-refresh so neither
    // indicator is left spinning.
    override fun showToast(msg: String) {
        DToast.showShort(msg)
        userPointExchangeRecordRvAdapter?.loadMoreModule?.loadMoreComplete()
        refreshLayout.finishRefresh()
    }

    // Sets the empty layout and clears the rows with null data, so the empty view is what stays
    // visible.
    override fun showEmptyView() {
        userPointExchangeRecordRvAdapter?.setEmptyView(R.layout.layout_point_exchange_record_empty_view)
        userPointExchangeRecordRvAdapter?.setNewData(null)
        refreshLayout.finishRefresh()
    }

    // Marks paging as finished so the adapter stops asking for more pages; the refresh indicator
    // is not touched here.
    override fun showLoadEnd() {
        userPointExchangeRecordRvAdapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun fillData(pointExchangeRecordList: MutableList<IntegralExchangeLogDto>,
                          loadMore:Boolean) {
        // With loadMore true the page is appended to the existing rows; with false it replaces the
        // whole list, as after a pull-to-refresh.
        if(loadMore){
            userPointExchangeRecordRvAdapter?.addData(pointExchangeRecordList)
        }else{
            userPointExchangeRecordRvAdapter?.setList(pointExchangeRecordList)
        }
        userPointExchangeRecordRvAdapter?.loadMoreModule?.loadMoreComplete()
        refreshLayout.finishRefresh()
    }

    // Order matters: the adapter must be in place before initRefreshLayout calls autoRefresh,
    // because results reach it only through safe calls.
    override fun initView() {
        initTitleView()
        initRecordRv()
        initRefreshLayout()
    }

    private fun initRefreshLayout(){
        // Paging is handled by the adapter's load-more module, so the refresh layout's own
        // load-more is off and it does pull-to-refresh only.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener {
            mPresenter.loadData(this)
        }
        // Starts a refresh in code, which runs the listener above and so performs the first load.
        refreshLayout.autoRefresh()
    }

    private fun initRecordRv(){
        rv_record_list.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        userPointExchangeRecordRvAdapter = UserPointExchangeRecordRvAdapter().apply {
            // Only tv_voucher is registered, so the child click listener below fires just for that
            // view.
            addChildClickViewIds(R.id.tv_voucher)
        }

        // Reaching the end of the list requests the next page, passing true to mark it as a
        // load-more request.
        userPointExchangeRecordRvAdapter?.loadMoreModule?.run {
            setOnLoadMoreListener {
                mPresenter.getPointExchangeRecordList(true)
            }
        }

        // Picks the action from which exchange field is set. A non-null lannExchange opens the
        // coupon dialog. With giftCardExchange, image true opens the image screen with cashCoupon
        // as its URL, while false or null opens the same dialog. A record with neither field opens
        // the support chat.
        userPointExchangeRecordRvAdapter?.setOnItemChildClickListener { adapter, _, position ->
            (adapter.data[position] as IntegralExchangeLogDto).run {
                if(lannExchange!=null){
                    PointExchangeCouponsDialog.show(activity,this)
                }else if(giftCardExchange != null){
                    if(this.image == true){
                        UserPointExchangeShowImageActivity.start(this@UserPointExchangeRecordActivity,this.exchangeName,
                            this.giftCardExchange.cashCoupon)
                    }else{
                        PointExchangeCouponsDialog.show(activity,this)
                    }
                }else{
                    ZhiChiHelper.startSobotChat(activity)
                }
            }
        }

        rv_record_list.adapter = userPointExchangeRecordRvAdapter
    }

    private fun initTitleView(){
        // A transparent bar suits the transparent status bar requested by isStateBarTransparent.
        topBar.setBackgroundResource(R.color.transparent)
        TopBarManager(activity,topBar).apply {
            setLeftBackIcon(true) {
                onBackPressed()
            }
            setTitleStyled(true,getString(R.string.user_point_exchange_log),resources.getColor(R.color.black));
            setLeftBackBlack()
        }

    }

}
