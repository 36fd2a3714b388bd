/*
 * Empty state of the message center, shown when no category holds a message. It only sets up the
 * top bar: a transparent background, a back icon, a black title and a right button that opens a
 * chat through ZhiChiHelper.
 */
package com.dorrefen.kotlin.ui.message

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.base.KBaseFragment

class MessageListNullDataFragment : KBaseFragment() {

    override fun getContentLayout() = R.layout.fragment_message_null_fragment

    override fun initView() {
        initTitle()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initTitle() {
        val llTop = findViewById<View>(R.id.topBar)
        llTop.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(activity, llTop)
        // The back icon goes through the activity's back press, so leaving this screen follows the
        // same path as the system back key.
        topBarManage.setLeftBackIcon(true) { activity.onBackPressed() }
        topBarManage.setTitleStyled(
            true,
            "消息中心",
            resources.getColor(R.color.black)
        )
        topBarManage.setRightButton(true, resources.getDrawable(R.drawable.icon_zc_kf), null) {
            ZhiChiHelper.startSobotChat(activity)
        }
        topBarManage.setLeftBackBlack()
    }


}
