/*
 * Names fragment_check_old_4_new as the content layout through getContentLayout. It sits beside
 * the initView and initData hooks that KBaseFragment declares.
 */
package com.dorrefen.foreoasianapp.activitys.member.old4new.view.fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.base.KBaseFragment

class Old4NewCheckFragment : KBaseFragment(){
    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_check_old_4_new
    }

    override fun initData() {
        TODO("Not yet implemented")
    }
}
