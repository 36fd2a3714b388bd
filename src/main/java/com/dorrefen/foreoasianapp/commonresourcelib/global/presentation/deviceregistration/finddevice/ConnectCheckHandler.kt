/*
 * Runs the fragment's connect check with a ConnectCheckSucceeded handler for that same fragment
 * and a second callback that calls its onBackPressed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.finddevice

internal class ConnectCheckHandler(
    private val fragment: GlobalFindDeviceFragment
) {

    fun run() {
        fragment.doConnectCheck(
            ConnectCheckSucceeded(fragment),
            { fragment.onBackPressed() }
        )
    }
}
