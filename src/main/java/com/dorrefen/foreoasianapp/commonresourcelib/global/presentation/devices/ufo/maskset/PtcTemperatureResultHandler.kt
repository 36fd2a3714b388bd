package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

/**
 * Result of writing the heating and cooling temperatures: block runs when the write went through,
 * the error popup shows when it did not.
 */
internal class PtcTemperatureResultHandler(
    private val block: () -> Unit,
    private val fragment: GlobalUfoMaskSetFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            block()
        } else {
            fragment.showErrorDialog()
        }
    }
}
