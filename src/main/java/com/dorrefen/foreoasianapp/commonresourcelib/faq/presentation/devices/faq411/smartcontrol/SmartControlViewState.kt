package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq411.smartcontrol

import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.findEfficacy

/**
 * What the smart control runs: motor, microcurrent and LED patterns with their levels. The screen
 * and the view model change the fields in place.
 */
data class SmartControlViewState(
    var microcurrent: Microcurrent? = null,
    var motorPatternId: Int? = null,
    var motorStepperLevelKey: String? = null,
    var efficacyIndex: Int = 0,
    var microcurrentPatternId: Int? = null,
    var isMicrocurrentPro: Boolean = false,
    var microcurrentStepperLevelKey: String? = null,
    var microcurrentSegmentLevelKey: String? = null,
    var ledPatternId: Int? = null,
    var ledSegmentLevelKey: String? = null,
    var nirParametersValue: String? = null,
) {
    /**
     * The selected efficacy of the microcurrent; the first one when the index is out of range.
     */
    val efficacy: Efficacy?
        get() = microcurrent.findEfficacy(efficacyIndex)
}
