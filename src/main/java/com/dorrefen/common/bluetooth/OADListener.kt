package com.dorrefen.common.bluetooth

/**
 * Progress and outcome of an over-the-air firmware download to a device.
 */
interface OADListener {

    fun runOADSuccess()

    fun onOADProgressRefresh(progress: Int)

    fun runOADFail(otaHistoryFailureFlag: Boolean)
}
