package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.relax

/**
 * The relax breathe settings: the duration and light intensity indices and the chosen rhythm and
 * light patterns. The fields are changed in place while editing.
 */
data class RelaxViewState(
    var durationIndex: Int = 0,
    var lightIntensityIndex: Int = 0,
    var rhythmPatternId: Int = 1,
    var lightPatternId: Int = 1
)
