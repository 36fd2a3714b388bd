/*
 * Shows a paged list of the signed-in user's messages for one message type, read from the fragment
 * arguments, and opens the screen that each message's custom key points to. Setup calls
 * initRecycleView to bind rows, and initData reads the arguments, loads page 1 through refresh and
 * then builds the top bar. Every page request goes through userMsgWithDetailList, whose response
 * hands the rows to setNewData and updates the shared page counter, the no-more-data flag and the
 * push-notice flag. Activity messages also get a top-bar popup that turns app push for this
 * message type on or off through two server calls.
 */
package com.dorrefen.kotlin.ui.message.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.AppConstants
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz
import com.dorrefen.foreoasianapp.base.rxevent.RxBus
import com.dorrefen.foreoasianapp.bean.ChangeEvent
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListDetailsEntity
import com.dorrefen.foreoasianapp.bean.OpenMsgEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity
import com.dorrefen.foreoasianapp.shop.mclassify.MShopClassifyActivity
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.StrUtil
import com.dorrefen.foreoasianapp.utils.TimeUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.base.KBaseFragment
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.fragment_message_info.*
import java.util.ArrayList
import java.util.Calendar
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * Implements View.OnClickListener only for the bottom chat bar. The kotlinx synthetic properties
 * refreshLayout, recyclerview and ll_bottom resolve against the inflated fragment_message_info
 * layout.
 */
class MessageInfoFragment : KBaseFragment(), View.OnClickListener {
    private var title: String? = null
    /**
     * Message type sent with every request, for example activityMsg or customerMsg. It decides
     * which top-bar button, bottom bar and row rules apply.
     */
    private var reqMsgType: String? = null
    /**
     * Holds the latest successful page payload. Only its currMsgTypeNoticeDto is read, to set
     * notifyFlag.
     */
    private var listDetailsEntityBean: DouserMsgTypeListDetailsEntity.DataBean? = null
    private var mAdapter: BaseQuickAdapter<DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean, BaseViewHolder>? =
        null
    /**
     * Read from preferences in onResume and used only to build the last-viewed timestamp key.
     */
    private var userId = 0
    /**
     * True when push for this message type is treated as on. It is set from each page response and
     * flipped after a successful open or close call, and the popup label reads it.
     */
    private var notifyFlag = false

    /**
     * Holds the most recent notify popup so that the open and close calls can dismiss it before
     * their request starts.
     */
    private var deletePopups: QMUIPopup? = null
    /**
     * Next page to request. It starts at 1 and is bumped in setNewData after each delivered page,
     * so after the first load a load-more asks for page 2.
     */
    private var mPageIndex = 1
    /**
     * Also the threshold for detecting the last page. A page shorter than 15 rows turns off
     * load-more.
     */
    private val mPageSize = 15

    override
    fun getContentLayout(): Int = R.layout.fragment_message_info

    override
    fun initView() {
        // Pull-to-refresh is disabled here, and refresh turns load-more on.
        refreshLayout?.setEnableRefresh(false)

        initRecycleView()

    }

    override
    fun initData() {
        // Both arguments may be absent. A null reqMsgType matches no branch, so no bottom bar and
        // no top-bar button appear.
        title = arguments?.getString("title")
        reqMsgType = arguments?.getString("reqMsgType")

        // The bottom chat bar is only made visible for the customer message type.
        if ("customerMsg" == reqMsgType) {
            //智齿
            ll_bottom.visibility = View.VISIBLE
        }

        // The listener is attached whatever the message type, and onClick sends the tap to
        // ZhiChiHelper.startSobotChat.
        ll_bottom.setOnClickListener(this)

        // Runs the first page load before the top bar is set up, so the request and the title
        // setup do not depend on each other.
        refresh()

        initTitle()
    }


    override
    fun onResume() {
        super.onResume()
        // Stores the current time under reqMsgType joined with the user id, for example
        // activityMsg and 42 give the key activityMsg42. A null type yields a key starting with
        // null.
        userId = SPrefUtil.getInt("userId", 0)
        val calendar = Calendar.getInstance()
        val nowDate = calendar.timeInMillis
        SPrefUtil.putLong(reqMsgType + userId, nowDate)
    }


    override
    fun onPause() {
        super.onPause()
        // Ends any running refresh or load-more animation so that it does not keep spinning while
        // the fragment is paused.
        stopRefreshAndLoadMore()
    }

    private fun initTitle() {
        val topBar: View? = findViewById(R.id.topBar)
        // The double-bang throws if the layout has no topBar view.
        topBar!!.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(activity, topBar)
        topBarManage.setLeftBackIcon(true, View.OnClickListener { v: View? -> activity.onBackPressed() })
        topBarManage.setTitleStyled(true, title, resources.getColor(R.color.black))
        topBarManage.setContainerColor(getcolor(R.color.white))
        // Only the activity message type shows the right-hand button. Other types pass false with
        // the same icon and handler, so the button stays hidden.
        if ("activityMsg" == reqMsgType) {
            topBarManage.setRightButton(
                true,
                resources.getDrawable(R.drawable.sobot_delete_hismsg_normal_dorrefen), null
            ) { v: View -> showOpenPushNotify(v) }
        } else {
            topBarManage.setRightButton(
                false,
                resources.getDrawable(R.drawable.sobot_delete_hismsg_normal_dorrefen), null
            ) { v: View -> showOpenPushNotify(v) }
        }
        topBarManage.setLeftBackBlack()
    }

    /**
     * Builds a small popup anchored under the tapped view that turns app push on or off for this
     * message type. The label is picked from notifyFlag when the popup opens. A tap on the popup
     * calls the close endpoint with 0 when notifyFlag is true and the open endpoint with 1
     * otherwise, and each call dismisses the popup itself.
     */
    internal fun showOpenPushNotify(
        v: View
    ) {
        val view = View.inflate(activity, R.layout.item_message_notify_popus_layout, null)
        val text_msg = view.findViewById<TextView>(R.id.text_msg)
        // The label is chosen from the current flag, so it shows the action the tap will perform.
        if (notifyFlag) {
            text_msg.text = "关闭APP通知"
        } else {
            text_msg.text = "开启APP通知"
        }
        view.setOnClickListener { v1: View? ->
            if (notifyFlag) {
                closeActivityMsg(0)
                text_msg.text = "关闭APP通知"
            } else {
                openActivityMsg(1)
                text_msg.text = "开启APP通知"
            }
        }
        // Applies QMUI skin values to the popup content before it is shown. The builder is
        // released right after use.
        val builder = QMUISkinValueBuilder.acquire()
        QMUISkinHelper.setSkinValue(view, builder)
        builder.release()
        // Popup 180dp wide, drawn below the anchor, kept 10dp from the screen edges and shifted
        // 5dp horizontally, with shadow, arrow and grow animation.
        deletePopups = QMUIPopups.popup(
            context,
            QMUIDisplayHelper.dp2px(context, 180)
        )
            .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
            .view(view)
            .edgeProtection(QMUIDisplayHelper.dp2px(context, 10))
            .offsetX(QMUIDisplayHelper.dp2px(context, 5))
            .offsetYIfBottom(QMUIDisplayHelper.dp2px(context, 0))
            .shadow(true)
            .arrow(true)
            .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
            .onDismiss(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {

                }
            })
            .show(v)
    }


    /**
     * Sets up a vertical list with a quick adapter that binds each message row by its msgType, and
     * wires the refresh layout's refresh and load-more callbacks to the paging methods.
     */
    private fun initRecycleView() {
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        recyclerview.layoutManager = manager
        // The adapter's data list is what setNewData replaces or extends, and it is the source for
        // appending later pages.
        mAdapter =
            object : BaseQuickAdapter<DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean, BaseViewHolder>(
                R.layout.item_message_info_list
            ) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean
                ) {
                    val message_sku_icon = helper.getView<ImageView>(R.id.message_sku_icon)
                    val next_img = helper.getView<ImageView>(R.id.next_img)

                    val guoqi_img = helper.getView<ImageView>(R.id.guoqi_img)
                    val message_type_title = helper.getView<TextView>(R.id.message_type_title)
                    val date_tv = helper.getView<TextView>(R.id.date_tv)
                    val message_content = helper.getView<TextView>(R.id.message_content)
                    val type_title_rl = helper.getView<RelativeLayout>(R.id.type_title_rl)
                    // The time is taken when the row is bound, not when it is tapped. The click
                    // expiry check and the expired badge both compare against this bound-time
                    // value.
                    val calendar = Calendar.getInstance()
                    val nowDate: Long = calendar.getTimeInMillis()
                    // A row is tappable only when customKey is non-empty and is neither the
                    // jump/customerMsg pair nor the common/common pair. These match the pairs that
                    // the customerMsg branch renders as plain text.
                    helper.getView<View>(R.id.card_layout).setOnClickListener { v ->

                        if (!TextUtils.isEmpty(item.customKey)
                            && !("jump" == item.customKey && "customerMsg" == item.customValue)
                            && !("common" == item.customKey && "common" == item.customValue)
                        ) {
                            // Activity messages navigate only until msgExpiredDate. For example, a
                            // date one hour in the past blocks the jump, while other types always
                            // go to jumpLink.
                            if ("activityMsg" == item.msgType) {
                                if (nowDate <= item.msgExpiredDate) {
                                    jumpLink(item)
                                }
                            } else {
                                jumpLink(item)
                            }
                        }
                    }

                    // Sets title, content and arrow visibility per type. An unknown msgType keeps
                    // whatever a recycled view last showed for these fields, while the banner and
                    // date below are still set.
                    when (item.msgType) {
                        "warrantyMsg" -> {
                            if (StrUtil.isNotEmpty(item.msgTitle)) {
                                message_type_title.text = item.msgTitle
                                type_title_rl.visibility = View.VISIBLE
                            } else {
                                type_title_rl.visibility = View.GONE
                            }
                            if (StrUtil.isNotEmpty(item.msgContent)) {
                                message_content.text = item.msgContent
                            } else {
                                message_content.text = ""
                            }
                            if (!TextUtils.isEmpty(item.customKey) && "common" != item.customKey) {
                                next_img.visibility = View.VISIBLE
                            } else {
                                next_img.visibility = View.GONE
                            }
                        }
                        "customerMsg" -> {
                            // Same linkable test as the click handler. A linkable message gets a
                            // separate title row and an arrow, and any other message folds the
                            // title and content into one line, for example Title：Body.
                            if (!TextUtils.isEmpty(item.customKey)
                                && !("jump" == item.customKey && "customerMsg" == item.customValue)
                                && !("common" == item.customKey && "common" == item.customValue)
                            ) {
                                message_type_title.text = item.msgTitle
                                message_content.text = item.msgContent
                                type_title_rl.visibility = View.VISIBLE
                                next_img.visibility = View.VISIBLE
                            } else {
                                message_content.text = item.msgTitle + "：" + item.msgContent
                                type_title_rl.visibility = View.GONE
                                next_img.visibility = View.GONE
                            }
                        }
                        "orderMsg" -> {
                            if (StrUtil.isNotEmpty(item.msgTitle)) {
                                message_type_title.text = item.msgTitle
                                type_title_rl.visibility = View.VISIBLE
                            } else {
                                type_title_rl.visibility = View.GONE
                            }
                            if (StrUtil.isNotEmpty(item.msgContent)) {
                                message_content.text = item.msgContent
                            } else {
                                message_content.text = ""
                            }
                            if (!TextUtils.isEmpty(item.customKey) && "common" != item.customKey) {
                                next_img.visibility = View.VISIBLE
                            } else {
                                next_img.visibility = View.GONE
                            }
                        }
                        "systemMsg" -> {
                            if (StrUtil.isNotEmpty(item.msgTitle)) {
                                message_type_title.text = item.msgTitle
                                type_title_rl.visibility = View.VISIBLE
                            } else {
                                type_title_rl.visibility = View.GONE
                            }
                            if (StrUtil.isNotEmpty(item.msgContent)) {
                                message_content.text = item.msgContent
                            } else {
                                message_content.text = ""
                            }
                            if (!TextUtils.isEmpty(item.customKey) && "common" != item.customKey) {
                                next_img.visibility = View.VISIBLE
                            } else {
                                next_img.visibility = View.GONE
                            }
                        }
                        "activityMsg" -> {
                            if (StrUtil.isNotEmpty(item.msgTitle)) {
                                message_type_title.text = item.msgTitle
                                type_title_rl.visibility = View.VISIBLE
                            } else {
                                type_title_rl.visibility = View.GONE
                            }
                            if (StrUtil.isNotEmpty(item.msgContent)) {
                                message_content.text = item.msgContent
                            } else {
                                message_content.text = ""
                            }
                            // The arrow appears only for a non-empty customKey other than common.
                            // The same test is used for warranty, order and system rows.
                            if (!TextUtils.isEmpty(item.customKey) && "common" != item.customKey) {
                                // The title is anchored left of whichever icon is visible, so it
                                // does not run under the arrow or the expired badge.
                                val relativeParams =
                                    message_type_title.layoutParams as RelativeLayout.LayoutParams
                                // Not yet expired shows the arrow and hides the expired badge as
                                // INVISIBLE, and expired does the reverse. INVISIBLE keeps the
                                // space that the LEFT_OF rule refers to.
                                if (nowDate <= item.msgExpiredDate) {
                                    relativeParams.addRule(
                                        RelativeLayout.LEFT_OF,
                                        R.id.next_img
                                    )
                                    message_type_title.layoutParams = relativeParams
                                    guoqi_img.visibility = View.INVISIBLE
                                    next_img.visibility = View.VISIBLE
                                } else {
                                    relativeParams.addRule(
                                        RelativeLayout.LEFT_OF,
                                        R.id.guoqi_img
                                    )
                                    message_type_title.layoutParams = relativeParams
                                    guoqi_img.visibility = View.VISIBLE
                                    next_img.visibility = View.INVISIBLE
                                }
                            } else {
                                guoqi_img.visibility = View.GONE
                                next_img.visibility = View.GONE
                            }
                        }
                    }
                    // The banner image is loaded with Glide only when a URL is present, and is
                    // otherwise hidden.
                    if (StrUtil.isNotEmpty(item.msgBannerImg)) {
                        message_sku_icon.visibility = View.VISIBLE
                        Glide.with(activity).load(item.msgBannerImg).into(message_sku_icon)
                    } else {
                        message_sku_icon.visibility = View.GONE
                    }

                    // A createDate of 0 leaves the date text unset, so a recycled row can keep an
                    // older date.
                    if (item.createDate != 0L) {
                        val time = TimeUtil.handleDate(item.createDate)
                        date_tv.text = time
                    }

                }
            }
        recyclerview.adapter = mAdapter
        // Pull and load-more callbacks feed the shared mPageIndex paging state.
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            //刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Schedules the refresh animation to end after 2000 ms. onNext also ends it as
                // soon as data arrives.
                refreshLayout.finishRefresh(2000)
                // Resets paging so that setNewData replaces the list instead of appending to it.
                mPageIndex = 1
                refresh()
            }

            //加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page mPageIndex points to, which setNewData has already advanced
                // past the last delivered page.
                refreshLayout.finishLoadMore(2000)
                loadMore(mPageIndex)
            }

            //刷新 移动
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
            }
        })
    }

    /**
     * 设置数据
     *
     * @param pageIndex 为1时替换为新数据，否则追加到已有数据之后
     * @param userMsgWithDetailList 要显示的数据
     */
    fun setNewData(
        pageIndex: Int,
        userMsgWithDetailList: List<DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean>
    ) {
        // Advances the next page for every delivered page, including a refresh. For example, the
        // first load leaves it at 2 and a second page at 3.
        mPageIndex++
        val newData = ArrayList<DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean>()
        // Page 1 replaces the list. Any other page is appended after the rows already in the
        // adapter.
        if (pageIndex == 1) {
            newData.addAll(userMsgWithDetailList)
        } else {
            // When the adapter reports no data list, nothing is copied and the empty list is set.
            if (mAdapter?.data != null) {
                newData.addAll(mAdapter?.data!!)
                newData.addAll(userMsgWithDetailList)
            }
        }
        mAdapter?.setNewData(newData)
    }

    /**
     * Only the bottom chat bar is registered with this listener, and other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_bottom -> {
                ZhiChiHelper.startSobotChat(activity)
            }
        }
    }

    /**
     * Fetches one page of messages for reqMsgType with the user token and page size 15, showing a
     * loading state until the stream completes or fails. Results are observed on the main thread
     * because onNext touches views and adapter data.
     */
    private fun userMsgWithDetailList(pageIndex: Int) {
        showLoading()
        HomeAboutBiz(activity)
            .doUserMsgListByMsgType(
                UserManager.getInstance().token,
                reqMsgType, pageIndex, mPageSize
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<DouserMsgTypeListDetailsEntity>() {
                override fun onCompleted() {
                    Logger.d("请求结束=====>")
                    dismissLoading()
                }

                override fun onError(e: Throwable) {
                    DToast.showLong(R.string.request_error)
                    dismissLoading()
                }

                override fun onNext(entity: DouserMsgTypeListDetailsEntity) {
                    // A failed business result shows the first server error and leaves the list
                    // and the paging state unchanged.
                    if (entity.isSuccess) {
                        if (null != entity.data) {
                            refreshLayout.finishRefresh()
                            refreshLayout.finishLoadMore()

                            listDetailsEntityBean = entity.data
                            // With no notice record the flag defaults to true. Otherwise it is
                            // true only when isNotice equals 1, for example 0 gives false.
                            if (listDetailsEntityBean?.currMsgTypeNoticeDto != null) {
                                if (listDetailsEntityBean != null
                                    && listDetailsEntityBean?.currMsgTypeNoticeDto != null && listDetailsEntityBean?.currMsgTypeNoticeDto!!.isNotice == 1
                                ) {
                                    notifyFlag = true
                                } else {
                                    notifyFlag = false
                                }

                            } else {
                                notifyFlag = true
                            }

                            // Load-more is switched off when the page is short. For example, 9
                            // rows with a page size of 15 marks no more data, while exactly 15
                            // still allows another request.
                            val layout = refreshLayout
                            if (null != layout) {
                                //取数据赋值，是否可加载更多
                                layout.setNoMoreData(entity.data.userMsgWithDetailList.size < mPageSize)
                            }
                            // Passes the requested page, not mPageIndex, so page 1 always replaces
                            // the list.
                            setNewData(pageIndex, entity.data.userMsgWithDetailList)
                        }
                    } else {
                        DToast.showShort(entity.errors[0].message)
                        Logger.d("请求获取数据失败=====>")

                    }
                }
            })
    }


    //打开推送接口
    private fun openActivityMsg(isNotice: Int) {
        // Dismisses the popup first and then calls the open-push endpoint with the given flag.
        // Only a successful response sets notifyFlag to true and shows a one-second banner.
        deletePopups?.dismiss()
        showLoading()
        HomeAboutBiz(activity).doUserOpenAppPush(
            UserManager.getInstance().token,
            reqMsgType, isNotice
        )
            .subscribe(object : Subscriber<OpenMsgEntity>() {
                override fun onCompleted() {
                    dismissLoading()
                }

                override fun onError(e: Throwable) {
                    DToast.showLong(R.string.request_error)
                    dismissLoading()
                }

                override fun onNext(entity: OpenMsgEntity) {
                    if (entity.isSuccess) {
                        notifyFlag = true
                        DToast.couponBanner(
                            "APP推送已开启",
                            R.drawable.bg_toast_hint,
                            1000
                        )
                    } else {
                        DToast.showShort(entity.errors[0].message)
                    }
                }
            })
    }

    //关闭推送接口
    private fun closeActivityMsg(isNotice: Int) {
        // Mirrors openActivityMsg on the close endpoint. A successful response clears notifyFlag,
        // so the next popup offers turning push on.
        deletePopups?.dismiss()
        showLoading()
        HomeAboutBiz(activity).doUserCloseAppPush(
            UserManager.getInstance().token,
            reqMsgType, isNotice
        )
            .subscribe(object : Subscriber<OpenMsgEntity>() {
                override fun onCompleted() {
                    dismissLoading()
                }

                override fun onError(e: Throwable) {
                    DToast.showLong(R.string.request_error)
                    dismissLoading()
                }

                override fun onNext(entity: OpenMsgEntity) {
                    if (entity.isSuccess) {
                        // The flag changes only after server success, so a failed call leaves the
                        // popup label as it was.
                        notifyFlag = false
                        DToast.couponBanner(
                            "APP推送已关闭",
                            R.drawable.bg_toast_hint,
                            1000
                        )
                    } else {
                        DToast.showShort(entity.errors[0].message)
                    }
                }
            })
    }

    /**
     * Routes a message by customKey. orderId, seriesId and skuId open shop screens with
     * customValue as the extra, warrantyClaimId opens the warranty status fragment in a container,
     * url opens a web view with the value made absolute, and v1ActivityId opens the seckill list.
     * The url and v1ActivityId keys are matched ignoring case, and the others exactly. Any other
     * key shows a toast asking the user to update the app.
     */
    private fun jumpLink(item: DouserMsgTypeListDetailsEntity.DataBean.UserMsgWithDetailListBean) {
        // Each branch repeats the non-empty check, so an empty or null key falls through to the
        // final toast.
        if (!TextUtils.isEmpty(item.customKey) && "orderId" == item.customKey) {
            val intent = Intent(activity, EShopOrderDetailsActivity::class.java)
            intent.putExtra("orderId", item.customValue)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (!TextUtils.isEmpty(item.customKey) && "seriesId" == item.customKey) {
            val intent = Intent(activity, EShopGoodsdetailsActivity::class.java)
            intent.putExtra("seriesId", item.customValue)
            intent.putExtra("sourcePage", "消息详情")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (!TextUtils.isEmpty(item.customKey) && "skuId" == item.customKey) {
            val intent = Intent(activity, EShopGoodsdetailsActivity::class.java)
            intent.putExtra("skuId", item.customValue)
            intent.putExtra("sourcePage", "消息详情")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (!TextUtils.isEmpty(item.customKey) && "warrantyClaimId" == item.customKey) {
            val bundle = Bundle()
            bundle.putString("warrantyClaimId", item.customValue)
            startContainerActivity(
                WarrantyStatusFragment::class.java.canonicalName,
                bundle
            )
        } else if (!TextUtils.isEmpty(item.customKey) && "url".equals(item.customKey, true)) {
            // BaseBiz.toAbsoluteUrl makes the customValue address absolute before it is passed to
            // the web view.
            val intent = Intent(activity, X5WebViewActivity::class.java)
            intent.putExtra(
                X5WebViewActivity.URL,
                BaseBiz.toAbsoluteUrl(item.customValue)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (!TextUtils.isEmpty(item.customKey) && "v1ActivityId".equals(
                item.customKey,
                true
            )
        ) {
            // The activity id travels under the generic extra name id.
            val intent =
                Intent(activity, SeckillAllShopActivity::class.java)
            intent.putExtra("id", item.customValue)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (!TextUtils.isEmpty(item.customKey) && "jump" == item.customKey) {
            // For jump keys, customValue names a destination and is compared ignoring case. An
            // unknown value gets the same update prompt.
            if (!TextUtils.isEmpty(item.customValue)
                && "userCouponList".equals(item.customValue, true)
            ) {
                val intent = Intent(activity, CouponActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else if (!TextUtils.isEmpty(item.customValue)
                && "couponTypeList".equals(item.customValue, true)
            ) {
                val intent = Intent(activity, CharmValueToCouponActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else if (!TextUtils.isEmpty(item.customValue)
                && "myDevice".equals(item.customValue, true)
            ) {
                // Sends the tab-change event on RxBus before starting MainActivity with the same
                // radio button id, so the home screen selects the device tab.
                RxBus.send(ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_home_device))
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("RadioButtonId", R.id.rb_home_device)
                startActivity(intent)
            } else if (!TextUtils.isEmpty(item.customValue)
                && "mallTheme".equals(item.customValue, true)
            ) {
                RxBus.send(ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page))
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("RadioButtonId", R.id.rb_shop_page)
                startActivity(intent)
            } else if (!TextUtils.isEmpty(item.customValue)
                && "homeIndex".equals(item.customValue, true)
            ) {
                // homeIndex opens the shop classify screen through its own start helper rather
                // than an intent built here.
                MShopClassifyActivity.start(activity)
            } else {
                DToast.showShort("请更新APP版本！")
            }
        } else {
            // Reached for a customKey that no branch handles.
            DToast.showShort("请更新APP版本！")
        }
    }

    /**
     * Re-enables load-more, which a short earlier page may have turned off, then requests page 1.
     * It does not reset mPageIndex itself.
     */
    fun refresh() {
        refreshLayout?.setEnableLoadMore(true)
        userMsgWithDetailList(1)
    }

    /**
     * Requests the given page. The caller passes mPageIndex, which points at the next unseen page.
     */
    fun loadMore(pageIndex: Int) {
        userMsgWithDetailList(pageIndex)
    }

    /**
     * Ends both refresh and load-more animations if the layout view still exists.
     */
    fun stopRefreshAndLoadMore() {
        if (refreshLayout != null) {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }
}
