/*
 * Shows the skin layout, gets its view model from the base fragment's factory once the view
 * exists, and registers a click listener on the toolbar's left button.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.testskin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

class GlobalTestSkinFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var mViewModelGlobal:GlobalTestSkinViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // until the fragment is finally removed.
        mViewModelGlobal  = ViewModelProvider(this, viewModelFactory)[GlobalTestSkinViewModel::class.java]
        initView()
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_skin_fragment
    }

    private fun initView() {
        // requireView cannot fail here because initView is only called from onViewCreated, after
        // the view exists.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {

        }
    }
}
