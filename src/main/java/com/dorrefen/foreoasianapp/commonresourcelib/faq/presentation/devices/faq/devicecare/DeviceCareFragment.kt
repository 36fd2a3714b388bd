/*
 * Shows a FAQ screen on device care; tapping the left control of its toolbar pops the navigation
 * back stack to the previous screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicecare

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

class DeviceCareFragment : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.faq_devices_care_fragment;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }


    private fun setListeners() {
        // The found view is a platform type, so a layout without R.id.toolbar would throw here.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
    }
}
