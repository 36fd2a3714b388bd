/*
 * Writes a chosen level into the step's faq500Led intensity. A null selection is ignored, and a
 * null level is stored as 0.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import com.dorrefen.common.model.StepX
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue

internal class Faq500RedLevelAction(
    private val step: StepX
) : (LevelValue?) -> Unit {

    override fun invoke(levelValue: LevelValue?) {
        levelValue?.let {
            step.faq500Led?.execute?.apply {
                this.intensity = levelValue.level ?: 0
            }
        }
    }
}
