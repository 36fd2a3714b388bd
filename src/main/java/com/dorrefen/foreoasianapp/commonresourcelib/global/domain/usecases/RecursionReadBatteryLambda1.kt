/*
 * Moves a battery-reading chain forward: it either reads the next index through
 * recursionReadBattery or ends the chain with block(true).
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.Battery
import com.dorrefen.common.model.Device

private class RecursionReadBatteryLambda1(
    private val index: Int,
    private val battery: List<Battery>,
    private val useCase: ReadUsageLogUseCase,
    private val device: Device,
    private val block: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // With three batteries, index 0 moves on to 1 and index 1 to 2, while index 2 calls block.
        // The Boolean received is ignored.
        if (index < battery.size - 1) {
            useCase.recursionReadBattery(
                device,
                battery,
                index + 1,
                block
            )
        } else {
            block(true)
        }
    }
}
