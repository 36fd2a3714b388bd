/*
 * Boolean callback: false shows the fragment's error dialog, and true posts false to the view
 * model's isMaskTypeEvent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

internal class ShowPopMenuFirstResultHandler(
    private val fragment: GlobalUfoMaskSetFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            fragment.showErrorDialog()
            // Returning here keeps a failed result from posting the event.
            return
        }
        fragment.mViewModelGlobal.isMaskTypeEvent().postValue(false)
    }
}
