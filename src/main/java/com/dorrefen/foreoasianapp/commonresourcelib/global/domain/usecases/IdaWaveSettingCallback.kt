/*
 * Turns the valid mode flags, an optional power level and the use time into a LELOSeries JSON
 * string, which goes to onResult.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.LELOSeries
import com.dorrefen.common.utils.GsonUtil

class IdaWaveSettingCallback(
    private val validModeArray: BooleanArray, private val powerLevel: Int?, private val useCase: ReadUsageLogUseCase,
    private val onResult: (String) -> Unit
) :
    (Int) -> Unit {
    override fun invoke(useTime: Int) {
        // Build modesAvailable list
        val modesAvailable = ArrayList<String>()
        if (validModeArray.size > 0) {
            var modes = 0
            for (mode in validModeArray) {
                // Mode numbers are 1-based positions in validModeArray, so [false, true, true]
                // gives ["2", "3"].
                modes++
                if (mode) {
                    modesAvailable.add(modes.toString())
                }
            }
        }

        // A null powerLevel uses the constructor call that omits powerLevel entirely.
        val seriesPart = if (powerLevel != null) {
            LELOSeries(
                modesAvailable = modesAvailable,
                powerLevel = powerLevel,
                useTime = useTime
            )
        } else {
            LELOSeries(
                modesAvailable = modesAvailable,
                useTime = useTime
            )
        }

        val json = GsonUtil.toJsonString(seriesPart)
        onResult(json)
    }
}
