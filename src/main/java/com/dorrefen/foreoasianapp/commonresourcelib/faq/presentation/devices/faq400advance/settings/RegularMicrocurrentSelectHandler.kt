/*
 * Resolves a chosen microcurrent pattern id to its pattern, shows it through the regular layout's
 * setPattern, and stores the pattern and the id in the view model for try-now use.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.model.common.findPattern

internal class RegularMicrocurrentSelectHandler(
    private val fragment: Faq400DeviceSettingsFragment,
) : (Int?) -> Unit {
    override fun invoke(patternId: Int?) {
        val pattern = fragment.microcurrentSelectModeEfficacy.findPattern(patternId)
        fragment.binding.regularMicrocurrentLayout.setPattern(pattern)
        fragment.viewModel.microcurrentTryNowPattern = pattern
        fragment.viewModel.microcurrentPatternId = patternId
    }
}
