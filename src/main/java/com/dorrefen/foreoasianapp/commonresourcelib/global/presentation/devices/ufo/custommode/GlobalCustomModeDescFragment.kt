/*
 * Shows the custom-mode description screen and leaves it by popping the navigation back stack,
 * from either the toolbar's left action or the done button.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar

class GlobalCustomModeDescFragment : BaseFragment() {

    override fun initLayoutResId(): Int = R.layout.global_ufo_custommode_desc_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers run the same pop, so the toolbar and the done button leave the screen the
        // same way; requireView is usable here because onViewCreated runs after the view exists.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }

        requireView().findViewById<TextView>(R.id.btn_done).setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
