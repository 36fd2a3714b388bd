/*
 * Reducer that merges the routine recommendations and skin score from the captured
 * measurementResults into another result, returning a copy and leaving the input unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoMeasurementResults

internal class GlobalLunaFofoMeasureViewModelSetRecommendedRoutineData(private val measurementResults: LunaFofoMeasurementResults) :
	(LunaFofoMeasurementResults) -> LunaFofoMeasurementResults {


	override fun invoke(mutate: LunaFofoMeasurementResults): LunaFofoMeasurementResults {
		// Only the four phase routines and both skin score fields come from measurementResults.
		// Every other field keeps its value from mutate.
		return mutate.copy(
			firstPhaseRecommendedRoutine = measurementResults.firstPhaseRecommendedRoutine,
			secondPhaseRecommendedRoutine = measurementResults.secondPhaseRecommendedRoutine,
			thirdPhaseRecommendedRoutine = measurementResults.thirdPhaseRecommendedRoutine,
			fourthPhaseRecommendedRoutine = measurementResults.fourthPhaseRecommendedRoutine,
			skinScoreStringValue = measurementResults.skinScoreStringValue,
			skinScorePercentage = measurementResults.skinScorePercentage
		)
	}

}
