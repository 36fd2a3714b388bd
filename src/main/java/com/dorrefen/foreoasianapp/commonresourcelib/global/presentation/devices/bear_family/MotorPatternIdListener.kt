/*
 * Handles a motor pattern id picked in the smart-control fragment, storing it in the view model's
 * bean, showing the pattern's icon and title, and logging.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.MotorPatternX
import kotlinx.coroutines.launch

/**
 * Applies the chosen motor pattern and re-sends it while the motor is running.
 */
class MotorPatternIdListener(private val fragment: GlobalBear2FamilySmartControlFragment) :
    (Int?) -> Unit {
    override fun invoke(patternId: Int?) {
          // A null id is looked up as 0; the EMS listener passes false here instead.
          val pattern =  fragment.mViewModelGlobal.findPattern(true,patternId?:0)
        // Any other result, including no match, leaves the bean and screen unchanged.
        if (pattern is MotorPatternX) {
            fragment.mViewModelGlobal.bean.motorPatternId = patternId?:0
            fragment.showMotorPattern(pattern.patternIcon, pattern.patternTitle, true)
            if(fragment.mViewModelGlobal.isStartMotor.value == true){
                // Re-sent only while isStartMotor holds true; a null value counts as stopped.
                fragment.mViewModelGlobal.viewModelScope.launch(block = MotorPatternLaunchBlock(fragment))
            }
            fragment.fbLog(true)
        }
    }

}
