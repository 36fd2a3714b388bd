package com.dorrefen.common.model.bear

/**
 * What a BEAR 2 remote control runs: motor pattern and intensity, microcurrent pattern and
 * intensity.
 */
data class Bear2SmartControlStatusBean(
    var motorPatternId: Int,
    var motorIntensity: Int,
    var emsPatternId: Int,
    var emsIntensity: Int
)
