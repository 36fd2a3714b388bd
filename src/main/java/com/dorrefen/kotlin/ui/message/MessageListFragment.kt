package com.dorrefen.kotlin.ui.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListEntity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.listener.AppBarStateChangeListener
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.TimeUtil
import com.dorrefen.kotlin.base.KBaseFragment
import com.dorrefen.kotlin.ui.message.details.MessageInfoFragment
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.android.synthetic.main.fragment_message_list.*

import java.util.Calendar

class MessageListFragment : KBaseFragment(), View.OnClickListener {

    private var mAdapter: BaseQuickAdapter<DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean, BaseViewHolder>? = null

    override fun getContentLayout(): Int {
        return  R.layout.fragment_message_list
    }

    private fun initTitleListener() {

    }

    var userId = 0
    override fun onResume() {
        super.onResume()
        // Re-read on every resume because clearMsg builds its preference keys from userId; 0 is
        // used when none is stored.
        userId = SPrefUtil.getInt("userId", 0)
        // Checked here rather than once in initView so the banner updates after the user returns
        // from the system settings page opened by gotoSet.
        checkNotifyStatus()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The banner shows only while system notifications are off and the user has not dismissed it;
     * enabling notifications or tapping ic_close hides it.
     */
    fun checkNotifyStatus() {
        val ignoreMsgNotification: Boolean =
                SPrefUtil.getBoolean("ignore_msg_Notification", false)
        val isOpened: Boolean = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        if (!isOpened && !ignoreMsgNotification)
            //没开启，且没关闭通知，显示
            message_hint_rl
                .setVisibility(View.VISIBLE) else message_hint_rl
            .setVisibility(View.GONE)
    }

    override fun initView() {
        initTitleListener()
        ic_close.setOnClickListener(this)
        open_tv.setOnClickListener(this)
        top_clear_img.setOnClickListener(this)
        clear_img.setOnClickListener(this)
        kefu_rl.setOnClickListener(this)
        // Must run after the activity exists, since it casts it to AppCompatActivity to install
        // the toolbar.
        setSupportActionBar()

        mQMUILinearLayout
            .setRadius(QMUIDisplayHelper.dp2px(getActivity(), 8), 0)
        mQMUILinearLayout.setRadiusAndShadow(
            QMUIDisplayHelper.dp2px(getActivity(), 8),  // 切记使用dp2px
            QMUIDisplayHelper.dp2px(getActivity(), 3),  // 切记使用dp2px
            0.3f
        )
    }
    private fun setSupportActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        ivLeftImage.setOnClickListener { this.finish() }

        collapsing_toolbar_layout
            .setTitle("消息中心")
        collapsing_toolbar_layout
            .setCollapsedTitleTextColor(getcolor(R.color.color_333333))
        collapsing_toolbar_layout
            .setCollapsedTitleGravity(Gravity.CENTER)
        collapsing_toolbar_layout
            .setExpandedTitleColor(getcolor(R.color.color_333333))
        // Exactly one clear icon is visible at a time: the header one when fully expanded, the
        // toolbar one otherwise. The intermediate state is treated like collapsed.
        appbar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state == State.EXPANDED) {
                    top_clear_img.setVisibility(View.INVISIBLE)
                    clear_img.setVisibility(View.VISIBLE)
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    top_clear_img.setVisibility(View.VISIBLE)
                    clear_img.setVisibility(View.INVISIBLE)
                    //折叠状态
                } else {
                    top_clear_img.setVisibility(View.VISIBLE)
                    clear_img.setVisibility(View.INVISIBLE)
                    //中间状态
                }
            }
        })
    }

    override fun initData() {
        getMessageInfo()
    }

    /**
     * Builds a fresh adapter on each call and replaces any previous one on the RecyclerView.
     */
    private fun initRecycleView(msgList: List<DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean>) {
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        recyclerview.setLayoutManager(manager)
        mAdapter = object : BaseQuickAdapter<DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean, BaseViewHolder>(R.layout.item_message_list) {

            override fun convert(helper: BaseViewHolder, item: DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean) {
                val messageImg = helper.getView<ImageView>(R.id.message_img)
                val typeTitle = helper.getView<TextView>(R.id.type_title)
                val dateTv = helper.getView<TextView>(R.id.date_tv)
                val messageDesc = helper.getView<TextView>(R.id.message_desc)
                val messageContent = helper.getView<TextView>(R.id.message_content)
                val unReadCount = helper.getView<TextView>(R.id.unRead_count)
                val unReadCountLl = helper.getView<LinearLayout>(R.id.unRead_count_ll)
                val itemMessageRl = helper.getView<RelativeLayout>(R.id.item_message_rl)


                // A count of 3 shows "3条新消息"; zero or negative hides the whole unread row.
                if (item.unReadCount > 0) {
                    unReadCount.text = item.unReadCount.toString() + "条新消息"
                    unReadCountLl.visibility = View.VISIBLE
                } else {
                    unReadCountLl.visibility = View.GONE
                }
                val reqMsgType = item.reqMsgType
                // A null type only gets the customer-service icon; title, content and description
                // keep whatever the layout or row already holds.
                if (reqMsgType == null) {
                    Glide.with(activity).load(R.drawable.kefu_message_icon).into(messageImg)
                } else
                    when (reqMsgType) {
                        "systemMsg" -> {
                            Glide.with(activity).load(R.drawable.system_message_icon).into(messageImg)
                            typeTitle.text = "系统提醒"
                            messageDesc.visibility = View.VISIBLE
                            if (item.messageDto != null) {
                                messageContent.text = item.messageDto.msgContent
                                itemMessageRl.visibility = View.VISIBLE
                            } else {
                                itemMessageRl.visibility = View.GONE
                            }
                            if (item.messageDto != null && item.messageDto.msgTitle != null) {
                                messageDesc.text = item.messageDto.msgTitle
                            } else {
                                messageDesc.visibility = View.GONE
                            }
                        }
                        "warrantyMsg" -> {
                            Glide.with(activity).load(R.drawable.warranty_message_icon).into(messageImg)
                            typeTitle.text = "质保提醒"
                            messageDesc.visibility = View.VISIBLE
                            if (item.messageDto != null) {
                                messageContent.text = item.messageDto.msgContent
                                itemMessageRl.visibility = View.VISIBLE
                            } else {
                                itemMessageRl.visibility = View.GONE
                            }
                            if (item.messageDto != null && item.messageDto.msgTitle != null) {
                                messageDesc.text = item.messageDto.msgTitle
                            } else {
                                messageDesc.visibility = View.GONE
                            }
                        }
                        "customerMsg" -> {
                            Glide.with(activity).load(R.drawable.kefu_message_icon).into(messageImg)
                            typeTitle.text = "客服留言"
                            if (item.messageDto != null) {
                                // Customer messages join title and content with a full-width
                                // colon, and the separate description line is always hidden for
                                // this type.
                                messageContent.text = item.messageDto.msgTitle + "：" + item.messageDto.msgContent
                                itemMessageRl.visibility = View.VISIBLE
                            } else {
                                itemMessageRl.visibility = View.GONE
                            }
                            messageDesc.visibility = View.GONE
                        }
                        "activityMsg" -> {
                            Glide.with(activity).load(R.drawable.activity_message_icon).into(messageImg)
                            typeTitle.text = "活动消息"
                            messageDesc.visibility = View.VISIBLE
                            if (item.messageDto != null) {
                                messageContent.text = item.messageDto.msgContent
                                itemMessageRl.visibility = View.VISIBLE
                            } else {
                                itemMessageRl.visibility = View.GONE
                            }
                            if (item.messageDto != null && item.messageDto.msgTitle != null) {
                                messageDesc.text = item.messageDto.msgTitle
                            } else {
                                messageDesc.visibility = View.GONE
                            }
                        }
                        "orderMsg" -> {
                            Glide.with(activity).load(R.drawable.order_message_icon).into(messageImg)
                            typeTitle.text = "订单信息"
                            messageDesc.visibility = View.VISIBLE
                            if (item.messageDto != null) {
                                messageContent.text = item.messageDto.msgContent
                                itemMessageRl.visibility = View.VISIBLE
                            } else {
                                itemMessageRl.visibility = View.GONE
                            }
                            if (item.messageDto != null && item.messageDto.msgTitle != null) {
                                messageDesc.text = item.messageDto.msgTitle
                            } else {
                                messageDesc.visibility = View.GONE
                            }
                        }
                        else -> {
                            Glide.with(activity).load(R.drawable.kefu_message_icon).into(messageImg)
                        }
                    }
                // A createDate of 0 is treated as no date, and the date text is left unchanged.
                if (item.userMsgDto != null && item.userMsgDto.createDate != 0L) {
                    dateTv.text = TimeUtil.handleDate(item.userMsgDto.createDate)
                }

                // The title passed on is whatever typeTitle shows when the card is clicked, so it
                // follows the type mapping above.
                helper.getView<View>(R.id.card_layout).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("reqMsgType", item.reqMsgType)
                    bundle.putString("title", typeTitle.text.toString())
                    startContainerActivity(
                            MessageInfoFragment::class.java.canonicalName,
                            bundle
                    )
                }
                val cardLayout = helper.getView<View>(R.id.card_layout) as QMUILinearLayout
                cardLayout
                    .setRadius(QMUIDisplayHelper.dp2px(getActivity(), 8), 0)
            cardLayout.setRadiusAndShadow(
                QMUIDisplayHelper.dp2px(getActivity(), 8),  // 切记使用dp2px
                QMUIDisplayHelper.dp2px(getActivity(), 3),  // 切记使用dp2px
                0.3f
            )
        }
        }
        recyclerview.setAdapter(mAdapter)
        mAdapter?.setList(msgList)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.ic_close -> {
                // Stored permanently, so the banner stays hidden on later resumes even while
                // notifications remain off.
                SPrefUtil.putBoolean("ignore_msg_Notification", true)
                message_hint_rl.setVisibility(View.GONE)
            }
            R.id.open_tv -> {

                gotoSet()

            }
            R.id.kefu_rl -> {
                ZhiChiHelper.startSobotChat(activity)
            }
            R.id.clear_img -> {
                clearMsg()
            }
            R.id.top_clear_img -> {
                clearMsg()
            }
        }
    }

    /**
     * Stores the current time under each message type name followed by userId; for userId 42 that
     * gives keys such as "orderMsg42". Only local state changes here: the preferences and the
     * unread counts in the adapter's list.
     */
    private fun clearMsg() {
        val afterMill = Calendar.getInstance().timeInMillis
        SPrefUtil.putLong("activityMsg" + userId, afterMill)
        SPrefUtil.putLong("customerMsg" + userId, afterMill)
        SPrefUtil.putLong("orderMsg" + userId, afterMill)
        SPrefUtil.putLong("warrantyMsg" + userId, afterMill)
        SPrefUtil.putLong("systemMsg" + userId, afterMill)
        val data: MutableList<DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean>? = mAdapter?.data
        // With no adapter yet, only the timestamps are written and the toast still shows.
        data?.let {

            for (bean in it)
                bean.unReadCount = 0
            mAdapter?.notifyDataSetChanged()
        }
        DToast.showShort("新消息已标记为已读")


    }

    /**
     * Opens this app's system details page, where the user can enable notifications; the "package"
     * URI with this package name selects the app.
     */
    private fun gotoSet() {
        val intent = Intent()
        // Needed when the Intent is started from a non-activity context; harmless from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", activity.packageName, null)
        startActivity(intent)
    }

    /**
     * Without any arguments, navigates to the empty-list destination instead of building the list.
     */
    private fun getMessageInfo() {
        val arguments = arguments
        if (arguments != null) {
            // When arguments exist, "msgData" must hold a DouserMsgTypeListEntity whose
            // userMsgTypeList is non-null; otherwise the cast or the !! below throws.
            val msgData = arguments.getSerializable("msgData") as DouserMsgTypeListEntity
            val userMsgTypeList = msgData.data.userMsgTypeList
            initRecycleView(userMsgTypeList!!)
        } else {
            Navigation.findNavController(contentView).navigate(R.id.action_to_MessageListNullDataFragment)
        }
    }


}
