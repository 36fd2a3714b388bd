package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper

/**
 * stepValue is the display step 0..4. NoData shares 0 with VeryLow, so compare the objects, not
 * stepValue, to tell them apart.
 */
sealed class LunaFofoAnalysisResult(val stepValue: Int) {
    object VeryLow : LunaFofoAnalysisResult(0)
    object Low : LunaFofoAnalysisResult(1)
    object Middle : LunaFofoAnalysisResult(2)
    object Good : LunaFofoAnalysisResult(3)
    object Perfect : LunaFofoAnalysisResult(4)
    object NoData : LunaFofoAnalysisResult(0)

    companion object {

        // We convert the measured value to display results, and the corresponding value is 0,0.1,0.4,1,1.8,2.5.
        fun fromValue(value: Float): LunaFofoAnalysisResult {
            // Zero, negatives, NaN and values above 2.5 give NoData. The Float is widened to
            // Double for these comparisons, so 0.1f itself lands in Low, not VeryLow.
            return when {
                // 0 < value <= 0.1
                (value > 0 && value <= 0.1) -> VeryLow
                // 0.1 < value <= 0.4
                (value > 0.1 && value <= 0.4) -> Low
                // 0.4 < value <= 1
                (value > 0.4 && value <= 1) -> Middle
                // 1 < value <= 1.8
                (value > 1 && value <= 1.8) -> Good
                // 1.8 < value <= 2.5
                (value > 1.8 && value <= 2.5) -> Perfect
                else -> NoData
            }
        }

        /**
         * Truncates toward zero, so a fraction of 0.499 gives 49.
         */
        fun getPercentageFromValue(value: Float): Int {
            val result = fromValueCheck(value)
            return (result * 100).toInt()
        }

        // Use the measured value to determine which level the result is, then convert it to data within this level for display.
        fun fromValueCheck(value: Float): Float {
            // Each band maps linearly onto its own fifth of 0..1, e.g. 0.7 gives 0.4 + ((0.7 -
            // 0.4) / 0.6) / 5 = 0.5, so 50 percent. Unlike fromValue, values above 2.5 and NaN
            // give 1f here.
            return when {
                value <= 0 -> 0f
                value > 0 && value <= 0.1 -> (value / 0.1f) / 5 // first section data
                value > 0.1 && value <= 0.4 -> 0.2f + ((value - 0.1f) / 0.3f) / 5 // second section data
                value > 0.4 && value <= 1 -> 0.4f + ((value - 0.4f) / 0.6f) / 5 // three section data
                value > 1 && value <= 1.8 -> 0.6f + ((value - 1f) / 0.8f) / 5 // four section data
                value > 1.8 && value <= 2.5 -> 0.8f + ((value - 1.8f) / 0.7f) / 5 // five section data
                else -> 1f
            }
        }
    }
}
