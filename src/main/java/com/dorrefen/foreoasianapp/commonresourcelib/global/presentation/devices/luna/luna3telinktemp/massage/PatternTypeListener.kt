/*
 * Acts as the callback run when a pattern type is chosen on the Telink Luna 3 Plus massage screen.
 * It stores the pattern in the fragment's view model, refreshes the pattern icon and title, and
 * re-sends the start command with the current motor value if the motor is running. Every step goes
 * through requireView(), so it must only run while the fragment's view exists.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.massage

import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils

/**
 * Implementing (String) -> Unit lets an instance be passed anywhere a plain lambda callback is
 * expected.
 */
class PatternTypeListener(private val owner: GlobalTelinkLuna3PlusMassagesFragment) :
    (String) -> Unit {
    override fun invoke(patternType: String) {
        // The pattern is stored before any restart, so the view model already holds the new
        // pattern when startOrStopDevice runs.
        owner.mViewModelGlobal.currentPatternString = patternType
        owner.requireView().findViewById<ImageView>(R.id.iv_pattern)
            .setImageResource(
                Luna4SettingsDataParseUtils().getPatternImageResByPatternType(
                    patternType
                )
            )
        // The title lookup takes the device as well, unlike the icon lookup, so the same pattern
        // type can show different titles per device.
        owner.requireView().findViewById<TextView>(R.id.tv_pattern).text =
            owner.getString(
                Luna4SettingsDataParseUtils().getPatternTitleResByPatternType(
                    patternType,
                    owner.device
                )
            )
        // The intensity is read from the on-screen control, so a restart keeps the value the user
        // currently sees.
        val modeValue =
            owner.requireView().findViewById<BigMinusValuePlusView>(R.id.motor_view).currentValue
        // Restart the running motor so the newly selected pattern takes effect
        if (owner.mViewModelGlobal.isReadyOrGettingReady() && owner.mViewModelGlobal.isStartMotor().value == true) {
            owner.mViewModelGlobal.startOrStopDevice(modeValue)
            // The button is relabelled only on this branch; when the motor is idle its text is
            // left unchanged.
            owner.requireView().findViewById<TextView>(R.id.start_button)
                .text = owner.getString(R.string.stop_button)
        }
    }
}
