/*
 * Saves a battery reading on the use case according to the battery's type id, then reports
 * completion through block.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Battery

private class ReadBatteryLambda(
    private val battery: Battery,
    private val useCase: ReadUsageLogUseCase,
    private val block: (Boolean) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Type ids other than 0 and 1 save nothing, but block(true) still runs.
        when (battery.typeID) {
            0 -> useCase.batteryPercent = value
            1 -> useCase.batteryVoltage = value
        }
        block(true)
    }
}
