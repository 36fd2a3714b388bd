/*
 * Records a picked level on the step's pulsed light settings, storing its levelIndex as basicPro
 * rather than its level. Null selections are ignored.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue

internal class PulsedLightLevelAction(
    private val step: StepX
) : (LevelValue?) -> Unit {

    override fun invoke(levelValue: LevelValue?) {
        levelValue?.let {
            step.fullSpectrumPulsedLight?.execute?.apply {
                this.basicPro = levelValue.levelIndex
            }
        }
    }
}
