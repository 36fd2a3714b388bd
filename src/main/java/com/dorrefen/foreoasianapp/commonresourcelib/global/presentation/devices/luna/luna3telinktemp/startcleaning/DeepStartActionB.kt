/*
 * Same deep-treatment start as DeepStartActionA, except that it passes true as the third argument.
 * It also calls gentleDeepModeCountTime(false) first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import android.widget.ImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.LunaFamilyStartCleaningViewState

internal class DeepStartActionB(private val fragment: GlobalTelinkLuna3PlusCleaningFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.gentleDeepModeCountTime(false)
        fragment.run {
            // A null view state or deep treatment falls back to intensity 0. A state of another
            // type makes the cast throw.
            val mViewState =
                mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?
            mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
                mViewState?.deepCleansingTreatment?.segment1Intensity ?: 0,
                3,
                true,
                true
            )
            // Both buttons are enabled only after the treatment call returns, and requireView
            // throws without a view.
            requireView().findViewById<ImageView>(R.id.iv_gentle_start).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = true
        }
    }
}
