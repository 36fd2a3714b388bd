/*
 * Shows a FAQ screen about device connection problems; its only interaction is a cancel icon that
 * pops the navigation back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.connectproblem

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class DeviceConnectProblemFragment : BaseFragment() {


    override fun initLayoutResId(): Int {
        return R.layout.faq_devices_connect_problem_fragment;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the view exists, because requireView() in setListeners
        // throws if no view has been created.
        setListeners()
    }




    private fun setListeners() {
        val ivCancel = requireView().findViewById<ImageView>(R.id.iv_cancel)

        ivCancel.setSafeOnClickListener {
            findNavController().popBackStack()
        }
    }
}
