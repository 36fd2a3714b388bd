/*
 * Serves as the second registration tab page, embedding a CommonDeviceRegisterFragment created
 * with argument 1 and reusing an existing child found under the same tag. Each onStart resets the
 * child's height percent to 0.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.os.Bundle
import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment

class RegisterFaqListFragment : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.fragment_register_faq_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        fragment?.setRvHeightPercent(0f)
    }

    var fragment: CommonDeviceRegisterFragment? = null
    private fun initView() {
        val existing = childFragmentManager.findFragmentByTag("CommonDeviceRegisterFragment")
        // The type check also rejects a fragment under this tag that is not a
        // CommonDeviceRegisterFragment, in which case a new one is added.
        if (existing is CommonDeviceRegisterFragment) {
            fragment = existing
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragment =
            CommonDeviceRegisterFragment.newInstance(1, "SOURCE_DEVICE_REGISTER_ACTIVITY")
        fragmentTransaction.add(R.id.fl_device_register_container, fragment!!, "CommonDeviceRegisterFragment")
        // The synchronous commit makes the child exist before onStart calls into it.
        fragmentTransaction.show(fragment!!).commitNowAllowingStateLoss()
    }

}
