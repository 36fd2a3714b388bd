/*
 * Routes the outcome of a reset: true calls resetSuccess on the fragment, false shows the
 * fragment's error dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

class ResetHintResultListener(
    private val fragment: GlobalUfoMaskSetFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            with(fragment) {
                resetSuccess()
            }
        } else {
            with(fragment) {
                showErrorDialog()
            }
        }
    }
}
