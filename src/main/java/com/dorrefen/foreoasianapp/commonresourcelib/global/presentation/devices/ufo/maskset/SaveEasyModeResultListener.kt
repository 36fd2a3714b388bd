/*
 * On a true save result runs the supplied block; on false shows the fragment's error dialog
 * instead.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class SaveEasyModeResultListener(
    private val block: () -> Unit,
    private val fragment: GlobalUfoMaskSetFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) block.invoke()
        else fragment.showErrorDialog()
    }
}
