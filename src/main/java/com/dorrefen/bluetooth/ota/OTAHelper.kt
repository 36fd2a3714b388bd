package com.dorrefen.bluetooth.ota

import com.clj.fastble.data.BleDevice
import com.dorrefen.common.bluetooth.OADListener
import java.io.File
import com.dorrefen.foreoasianapp.helper.OTAHelper as OadTransfer

/**
 * Firmware update of a TI (OAD) device: the image header, then the image block by block, through
 * the app's OAD transfer. With otaHistoryFailureFlag (an earlier update failed) the blocks are
 * sent more slowly.
 */
class OTAHelper(otaHistoryFailureFlag: Boolean) {

    private val transfer = OadTransfer().setOtaFailureFlag(otaHistoryFailureFlag)

    fun osFile(file: File, bleDevice: BleDevice, listener: OADListener) {
        transfer.osFile(file, bleDevice, object : OadTransfer.OADListener {
            override fun onOADProgressRefresh(Progress: Int) {
                listener.onOADProgressRefresh(Progress)
            }

            /**
             * A failed transfer marks the next update as one after a failure.
             */
            override fun runOADFail(delayTime: Int) {
                listener.runOADFail(true)
            }

            override fun runOADSuccess() {
                listener.runOADSuccess()
            }
        })
    }

    /**
     * Stops sending blocks; the listener hears nothing more.
     */
    fun stopOTA() {
        transfer.setStop(true)
    }
}
