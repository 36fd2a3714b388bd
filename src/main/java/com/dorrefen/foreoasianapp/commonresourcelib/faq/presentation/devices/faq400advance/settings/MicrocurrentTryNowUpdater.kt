/*
 * Reducer that sets the microcurrent try-now index and pattern and toggles the running flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.settings

import com.dorrefen.common.model.common.Pattern

internal class MicrocurrentTryNowUpdater(private val index: Int,
                                         private val pattern: Pattern,
                                         private val viewModel: Faq400DeviceSettingsViewModel) : (MicrocurrentTryNowState) -> (MicrocurrentTryNowState) {
    /**
     * The third positional field is set to the negation of the view model's isMicrocurrentRunning,
     * read at invoke time, so a running session becomes stopped and a stopped one becomes running.
     */
    override fun invoke(state: MicrocurrentTryNowState) = state.copy(index,
                                                                     pattern,
                                                                     !viewModel.isMicrocurrentRunning)
}
