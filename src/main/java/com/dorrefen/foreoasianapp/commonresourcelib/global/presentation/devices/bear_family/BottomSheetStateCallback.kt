/*
 * Switches views of the smart-control fragment as its bottom sheet changes state. When collapsed,
 * the pull-up hint shows and the tsonic and EMS layouts are hidden. As soon as a drag starts, the
 * hint hides and both layouts appear. Other states leave visibility as it is, and slide progress
 * is ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: GlobalBear2FamilySmartControlFragment) :
    BottomSheetBehavior.BottomSheetCallback(){
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // fragment.view is null once the fragment's view is destroyed, so each lookup is
                // then skipped rather than failing.
                fragment.view?.findViewById<TextView>(R.id.tv_pull_up)
                    ?.setVisible(true)
                fragment.view?.findViewById<View>(R.id.layout_tsonic)
                    ?.setVisible(false)
                fragment.view?.findViewById<View>(R.id.layout_ems)
                    ?.setVisible(false)
            }
            // The layouts appear at the start of any drag, in either direction, before the sheet
            // settles.
            BottomSheetBehavior.STATE_DRAGGING -> {
                fragment.view?.findViewById<TextView>(R.id.tv_pull_up)
                    ?.setVisible(false)
                fragment.view?.findViewById<View>(R.id.layout_tsonic)
                    ?.setVisible(true)
                fragment.view?.findViewById<View>(R.id.layout_ems)
                    ?.setVisible(true)
            }
            else -> {

            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
