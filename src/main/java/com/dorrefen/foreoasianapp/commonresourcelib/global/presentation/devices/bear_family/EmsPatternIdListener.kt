/*
 * Handles an EMS pattern id picked in the smart-control fragment, storing it in the view model's
 * bean, showing the pattern's icon and title, and logging.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.EmsPatternX
import kotlinx.coroutines.launch

/**
 * Applies the chosen EMS pattern and re-sends it while the motor is running.
 */
class EmsPatternIdListener(val fragment: GlobalBear2FamilySmartControlFragment) :
    (Int?) -> Unit {
    override fun invoke(patternId: Int?) {
          // A null id is looked up as 0; the motor listener passes true here instead.
          val emsPattern =  fragment.mViewModelGlobal.findPattern(false,patternId?:0)
        // Any other result, including no match, leaves the bean and screen unchanged.
        if (emsPattern is EmsPatternX){
            fragment.mViewModelGlobal.bean.emsPatternId = patternId?:0
            fragment.showMotorPattern(emsPattern.patternIcon,emsPattern.patternTitle,false)
            if(fragment.mViewModelGlobal.isStartMotor.value == true){
                // Re-sent only while isStartMotor holds true; a null value counts as stopped.
                fragment.mViewModelGlobal.viewModelScope.launch(block = EmsPatternLaunchBlock(fragment))
            }
            fragment.fbLog(true)
        }
    }

}
