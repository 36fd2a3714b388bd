package com.dorrefen.kotlin.ui.message

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.base.KBaseActivity

class MessageInfoActivity: KBaseActivity() {

    var controller:NavController? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kt_message_center)
        controller =  Navigation.findNavController(activity,R.id.my_nav_msg_fragment,)
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so the summary (and the unread counts) is fetched again; the
        // previous routing and list screens are popped first, so no copies pile up.
        controller?.navigate(R.id.MessageHandleFragmentId, null,
            NavOptions.Builder().setPopUpTo(R.id.MessageHandleFragmentId, true).build())
    }
}
