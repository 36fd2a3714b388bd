package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper

import java.io.Serializable

/**
 * Results of a full-face measurement: the routine recommended for each of the four phases and the
 * overall skin score. Passed to the recommended-routine screen as a navigation argument.
 */
data class LunaFofoMeasurementResults(
    val firstPhaseRecommendedRoutine: LunaFofoRecommendedRoutine? = null,
    val secondPhaseRecommendedRoutine: LunaFofoRecommendedRoutine? = null,
    val thirdPhaseRecommendedRoutine: LunaFofoRecommendedRoutine? = null,
    val fourthPhaseRecommendedRoutine: LunaFofoRecommendedRoutine? = null,
    val skinScoreStringValue: String? = null,
    val skinScorePercentage: Int? = null
) : Serializable
