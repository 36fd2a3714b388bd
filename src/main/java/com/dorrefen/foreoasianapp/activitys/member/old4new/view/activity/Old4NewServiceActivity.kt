/*
 * Hosts the Old4New service screen by setting activity_service_new_4_old as its content view. It
 * asks the base activity for a transparent status bar.
 */
package com.dorrefen.foreoasianapp.activitys.member.old4new.view.activity

import android.os.Bundle

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.base.KBaseActivity

class Old4NewServiceActivity : KBaseActivity() {
    /**
     * Returning true opts this screen into a transparent status bar in KBaseActivity.
     */
    override fun isStateBarTransparent(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, following the normal Android activity order.
        setContentView(R.layout.activity_service_new_4_old)
    }
}
