/*
 * Resolves a chosen microcurrent pattern id to its pattern, shows that pattern in the advanced
 * microcurrent layout, and records both the pattern and the raw id in the view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.model.common.findPattern

internal class AdvanceMicrocurrentSelectHandler(private val fragment: Faq400DeviceSettingsFragment) :
    (Int?) -> Unit {
    override fun invoke(patternId: Int?) {
        val pattern = fragment.microcurrentSelectModeEfficacy.findPattern(patternId)
        fragment.binding.advanceMicrocurrentLayout.pattern = pattern
        fragment.viewModel.microcurrentTryNowPattern = pattern
        fragment.viewModel.microcurrentPatternId = patternId
    }
}
