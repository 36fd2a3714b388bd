/*
 * Shows the membership agreement screen. onCreate inflates the layout and then sets up the top
 * bar: the back arrow returns, the right icon opens a chat, and the title is drawn in black.
 */
package com.dorrefen.foreoasianapp.activitys.member.agreement

import android.os.Bundle
import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.kotlin.base.KBaseActivity

/**
 * ***********************
 * 功能描述:会员协议
 * ***********************
 **/

class MembershipAgreementActivity : KBaseActivity() {

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_agreement)
        // initTitle must run after setContentView, because it looks up R.id.topBar in the inflated
        // layout.
        initTitle()

    }

    private fun initTitle() {
        val manage = TopBarManager(activity, findViewById<View>(R.id.topBar))
        manage.setLeftBackIcon(true) { onBackPressed() }
        // Tapping the right-side icon starts a chat through ZhiChiHelper with this activity.
        manage.setRightTextWithSize(0, R.drawable.icon_zc_kf , getcolor(R.color.font_black), 15, "") {
            ZhiChiHelper.startSobotChat(activity)
        }
        manage.setTitleStyled(true, "会员协议", resources.getColor(R.color.black))
        manage.setLeftBackBlack()
    }
}
