/*
 * Boolean callback: false shows the fragment's error dialog, and true runs block, first writing
 * the PTC temperature setting when the fragment displays temperature.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

internal class SaveEasyModeResultHandler(
    private val fragment: GlobalUfoMaskSetFragment,
    private val block: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            if (fragment.isDisplayTemperature()) {
                // block is not called here; it is passed to PtcTemperatureResultHandler together
                // with the fragment.
                fragment.writePtcTemperatureSetToUfo2(
                    PtcTemperatureResultHandler(
                        block,
                        fragment
                    )
                )
            } else {
                block()
            }
        } else {
            fragment.showErrorDialog()
        }
    }
}
