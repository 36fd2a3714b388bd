/*
 * Handles a tap on one of the mask buttons, identified by its index, by changing selection state
 * that lives on the fragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class MaskButtonClickListener(
    private val index: Int,
    private val fragment: GlobalUfoMaskSetFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            // An index equal to menuList.size is the slot after the last menu entry; it opens the
            // mask list in add-new mode instead of selecting a mask.
            if (index == menuList.size) {
                isAddNewMask = true
                showOrHideMaskList(true)
            } else if (index != selectMaskIndex) {
                // On UFO 2 or UFO 3 series devices, index 2 navigates to the custom screen and
                // leaves selectMaskIndex unchanged.
                if (index == 2 && (args.device.isUFO2Series || args.device.isUFO3Series))
                    actionUfoMaskSetFragmentToUfo2CustomFragment()
                else {
                    selectMaskIndex = index
                    (0 until maskButtonViewList.size).forEach {
                        if (selectMaskIndex == it)
                            (maskButtonViewList[it] as AppCompatImageView).setColorFilter(
                                deviceColor
                            )
                        else
                            (maskButtonViewList[it] as AppCompatImageView).setColorFilter(
                                Color.WHITE
                            )
                    }
                    // Runs only after the new index is stored.
                    updateLed()
                }
            }
        }
    }
}
